/*
 * Binds a layout that exposes only its root LinearLayout; no child views are looked up. inflate
 * creates the layout and bind wraps whatever view it is given, after a null check and a cast.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class LayoutVideoBaseContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutVideoBaseContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_video_base_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBaseContentBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else touches rootView; casting null succeeds in Java, so
    // without this check a null would be stored and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a LinearLayout throws ClassCastException here.
    return new LayoutVideoBaseContentBinding((LinearLayout) rootView);
  }
}
