/*
 * Binds an item layout that is a single TextView, so the root and tvFastGo are the same view
 * object.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

/** Binding for layout_item_fast_go: the root TextView is tvFastGo. */
public final class LayoutItemFastGoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFastGo;

  private LayoutItemFastGoBinding(@NonNull TextView rootView, @NonNull TextView tvFastGo) {
    this.rootView = rootView;
    this.tvFastGo = tvFastGo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFastGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFastGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the inflater is told not to attach; addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.layout_item_fast_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFastGoBinding bind(@NonNull View rootView) {
    // Catches a null from Java callers, which the NonNull annotation does not stop, and names the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root itself is cast, so a root that isn't a TextView throws
    // ClassCastException here.
    TextView tvFastGo = (TextView) rootView;

    return new LayoutItemFastGoBinding((TextView) rootView, tvFastGo);
  }
}
