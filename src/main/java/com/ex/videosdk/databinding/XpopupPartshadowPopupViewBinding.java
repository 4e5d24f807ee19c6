/*
 * Wraps the part-shadow popup layout, whose root view is itself a PartShadowContainer, in a view
 * binding. inflate creates the tree and passes its root to bind. bind checks the root for null,
 * casts it, and stores it both as the root and as attachPopupContainer. There are no child
 * lookups, so a null root or a wrongly typed root are the only ways binding can fail.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;
import com.ex.videosdk.veiw.xpop.widget.PartShadowContainer;

public final class XpopupPartshadowPopupViewBinding implements ViewBinding {
  @NonNull
  private final PartShadowContainer rootView;

  @NonNull
  public final PartShadowContainer attachPopupContainer;

  private XpopupPartshadowPopupViewBinding(@NonNull PartShadowContainer rootView,
      @NonNull PartShadowContainer attachPopupContainer) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
  }

  @Override
  @NonNull
  public PartShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPartshadowPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPartshadowPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than the parent.
    // Attaching happens separately just below.
    View root = inflater.inflate(R.layout._xpopup_partshadow_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPartshadowPopupViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so null is rejected here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException when bound to a view that is not a PartShadowContainer.
    PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;

    return new XpopupPartshadowPopupViewBinding((PartShadowContainer) rootView,
        attachPopupContainer);
  }
}
