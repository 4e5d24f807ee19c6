/*
 * Binds the recommend content block: a view-all button, title, like and collect text views, an
 * ExpandableTextView introduction from this SDK's ext.view package, and the ConstraintLayout root
 * exposed again as layoutTop. inflate builds layout_video_recommend_centent and passes the root to
 * bind. bind searches five children in a fixed order, casting the root after the first. It either
 * returns a holder with every field set or throws NullPointerException naming the first absent id.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.ex.videosdk.ext.view.ExpandableTextView;

public final class LayoutVideoRecommendCententBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnVideoContentViewAll;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvVideoContentCollect;

  /**
   * bind assigns the lookup result to this type, so the view carrying this id must be an
   * ExpandableTextView or a subclass.
   */
  @NonNull
  public final ExpandableTextView tvVideoContentIntroduction;

  @NonNull
  public final TextView tvVideoContentLike;

  @NonNull
  public final TextView tvVideoContentTitle;

  private LayoutVideoRecommendCententBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnVideoContentViewAll, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView tvVideoContentCollect,
      @NonNull ExpandableTextView tvVideoContentIntroduction, @NonNull TextView tvVideoContentLike,
      @NonNull TextView tvVideoContentTitle) {
    this.rootView = rootView;
    this.btnVideoContentViewAll = btnVideoContentViewAll;
    this.layoutTop = layoutTop;
    this.tvVideoContentCollect = tvVideoContentCollect;
    this.tvVideoContentIntroduction = tvVideoContentIntroduction;
    this.tvVideoContentLike = tvVideoContentLike;
    this.tvVideoContentTitle = tvVideoContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoRecommendCententBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoRecommendCententBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_video_recommend_centent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoRecommendCententBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookup order is btnVideoContentViewAll, then the root cast, then collect, introduction, like
    // and title; e.g. with only tvVideoContentLike and tvVideoContentTitle missing, the message
    // names tvVideoContentLike.
    missingId: {
      id = R.id.btnVideoContentViewAll;
      AppCompatButton btnVideoContentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoContentViewAll == null) {
        break missingId;
      }

      // The cast runs before the remaining four checks, so a wrong root type throws
      // ClassCastException even if later children are also missing.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.tvVideoContentCollect;
      TextView tvVideoContentCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentCollect == null) {
        break missingId;
      }

      id = R.id.tvVideoContentIntroduction;
      ExpandableTextView tvVideoContentIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentIntroduction == null) {
        break missingId;
      }

      id = R.id.tvVideoContentLike;
      TextView tvVideoContentLike = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentLike == null) {
        break missingId;
      }

      id = R.id.tvVideoContentTitle;
      TextView tvVideoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order; rootView and layoutTop are
      // the same object.
      return new LayoutVideoRecommendCententBinding((ConstraintLayout) rootView,
          btnVideoContentViewAll, layoutTop, tvVideoContentCollect, tvVideoContentIntroduction,
          tvVideoContentLike, tvVideoContentTitle);
    }
    // Reached only through break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
