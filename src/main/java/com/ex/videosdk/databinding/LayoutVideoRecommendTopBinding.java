/*
 * Binds a layout with no looked-up children; the root ConstraintLayout is kept privately and
 * exposed publicly as layoutTop. inflate builds layout_video_recommend_top and bind wraps whatever
 * view it receives.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class LayoutVideoRecommendTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  private LayoutVideoRecommendTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTop) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoRecommendTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoRecommendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_video_recommend_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoRecommendTopBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, and casting null succeeds, so without this check a null
    // would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout layoutTop = (ConstraintLayout) rootView;

    return new LayoutVideoRecommendTopBinding((ConstraintLayout) rootView, layoutTop);
  }
}
