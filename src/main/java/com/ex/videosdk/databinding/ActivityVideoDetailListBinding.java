/*
 * Inflates activity_video_detail_list and binds four required views: ivCover,
 * layoutVideoDetailAdv, tvVideoDetailAdvTip and vpVideoDetail. Lookups run in that order inside
 * the missingId block. The first view not found ends binding with a NullPointerException that
 * carries its resource name.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;

/** Binding for activity_video_detail_list: the episode pager, its cover, ad tip and banner slot. */
public final class ActivityVideoDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout layoutVideoDetailAdv;

  @NonNull
  public final TextView tvVideoDetailAdvTip;

  @NonNull
  public final ViewPager2 vpVideoDetail;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view exists.
   */
  private ActivityVideoDetailListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull FrameLayout layoutVideoDetailAdv, @NonNull TextView tvVideoDetailAdvTip,
      @NonNull ViewPager2 vpVideoDetail) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutVideoDetailAdv = layoutVideoDetailAdv;
    this.tvVideoDetailAdvTip = tvVideoDetailAdvTip;
    this.vpVideoDetail = vpVideoDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the root's layout parameters without adding it.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailListBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants, not the root itself, so each id must sit
    // on a child view.
    missingId: {
      id = R.id.ivCover;
      // The result is typed by this assignment, so a view with this id but another class throws
      // ClassCastException.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutVideoDetailAdv;
      FrameLayout layoutVideoDetailAdv = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDetailAdv == null) {
        break missingId;
      }

      id = R.id.tvVideoDetailAdvTip;
      TextView tvVideoDetailAdvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailAdvTip == null) {
        break missingId;
      }

      id = R.id.vpVideoDetail;
      // Example: if only vpVideoDetail is absent, the first three lookups succeed, id ends as
      // R.id.vpVideoDetail, and the exception names that id.
      ViewPager2 vpVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoDetail == null) {
        break missingId;
      }

      return new ActivityVideoDetailListBinding((LinearLayout) rootView, ivCover,
          layoutVideoDetailAdv, tvVideoDetailAdvTip, vpVideoDetail);
    }
    // Only a break reaches this line, with id still holding the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
