/*
 * Binds one poster cell of a menu row's horizontal strip: the image plus number and title texts.
 * inflate builds the view and defers to bind, which finds the three children under the root in
 * order. It either throws naming the first missing id or returns a binding whose fields are all
 * non-null.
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

/** Binding for layout_item_item_tvlist: one video in a menu row's horizontal strip. */
public final class LayoutItemItemTvlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemItemTvImg;

  @NonNull
  public final TextView tvItemItemTvNum;

  @NonNull
  public final TextView tvItemItemTvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every view.
   */
  private LayoutItemItemTvlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemItemTvImg, @NonNull TextView tvItemItemTvNum,
      @NonNull TextView tvItemItemTvTitle) {
    this.rootView = rootView;
    this.ivItemItemTvImg = ivItemItemTvImg;
    this.tvItemItemTvNum = tvItemItemTvNum;
    this.tvItemItemTvTitle = tvItemItemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemItemTvlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemItemTvlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the inflater never attaches; when attachToParent is true
    // the root is added right after.
    View root = inflater.inflate(R.layout.layout_item_item_tvlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemItemTvlistBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks to the error path below with id still set to that
    // view's id, so a missing title reports the name of tvItemItemTvTitle.
    missingId: {
      id = R.id.ivItemItemTvImg;
      ImageView ivItemItemTvImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemItemTvImg == null) {
        break missingId;
      }

      id = R.id.tvItemItemTvNum;
      TextView tvItemItemTvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemItemTvNum == null) {
        break missingId;
      }

      id = R.id.tvItemItemTvTitle;
      TextView tvItemItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemItemTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new LayoutItemItemTvlistBinding((ConstraintLayout) rootView, ivItemItemTvImg,
          tvItemItemTvNum, tvItemItemTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
