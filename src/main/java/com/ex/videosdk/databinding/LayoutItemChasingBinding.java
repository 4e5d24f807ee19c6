/*
 * Wraps the inflated chasing-grid item so callers reach its poster image and three text views
 * through fields instead of findViewById. Both inflate paths end in bind, which resolves every
 * required child once and fails fast with the resource name of the first one absent. getRoot hands
 * back the ConstraintLayout to use as the item view.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

/** Binding for layout_item_chasing: one followed video in the chasing grid. */
public final class LayoutItemChasingBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to ConstraintLayout, so a layout whose root is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemCasingImg;

  @NonNull
  public final TextView tvItemCasingNum;

  @NonNull
  public final TextView tvItemCasingTitle;

  @NonNull
  public final TextView tvItemCasingViewedNum;

  private LayoutItemChasingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemCasingImg, @NonNull TextView tvItemCasingNum,
      @NonNull TextView tvItemCasingTitle, @NonNull TextView tvItemCasingViewedNum) {
    this.rootView = rootView;
    this.ivItemCasingImg = ivItemCasingImg;
    this.tvItemCasingNum = tvItemCasingNum;
    this.tvItemCasingTitle = tvItemCasingTitle;
    this.tvItemCasingViewedNum = tvItemCasingViewedNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChasingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching; the attaching happens just below, and only when asked.
    View root = inflater.inflate(R.layout.layout_item_chasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChasingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block reports exactly the first
    // view that was not found; reaching the return skips the throw entirely.
    missingId: {
      id = R.id.ivItemCasingImg;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      ImageView ivItemCasingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCasingImg == null) {
        break missingId;
      }

      id = R.id.tvItemCasingNum;
      TextView tvItemCasingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCasingNum == null) {
        break missingId;
      }

      id = R.id.tvItemCasingTitle;
      TextView tvItemCasingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCasingTitle == null) {
        break missingId;
      }

      id = R.id.tvItemCasingViewedNum;
      TextView tvItemCasingViewedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCasingViewedNum == null) {
        break missingId;
      }

      return new LayoutItemChasingBinding((ConstraintLayout) rootView, ivItemCasingImg,
          tvItemCasingNum, tvItemCasingTitle, tvItemCasingViewedNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
