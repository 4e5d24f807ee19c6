/*
 * Binds the top bar of the video layout: back and ivMiningMenu images, three TextViews
 * (ivPlayWindow, title, titleStatus), and the root ConstraintLayout exposed again as layoutTop.
 * inflate builds the layout and bind looks up five children, casting the root between the third
 * and fourth lookups. On success every field is set; on the first missing child bind throws naming
 * that id.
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

public final class LayoutVideoBaseTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivMiningMenu;

  /**
   * Typed TextView, not ImageView; bind assigns the lookup result to a TextView, so the view with
   * this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView ivPlayWindow;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleStatus;

  private LayoutVideoBaseTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivMiningMenu, @NonNull TextView ivPlayWindow,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView title, @NonNull TextView titleStatus) {
    this.rootView = rootView;
    this.back = back;
    this.ivMiningMenu = ivMiningMenu;
    this.ivPlayWindow = ivPlayWindow;
    this.layoutTop = layoutTop;
    this.title = title;
    this.titleStatus = titleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBaseTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBaseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_video_base_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBaseTopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookup order is back, ivMiningMenu, ivPlayWindow, title, titleStatus; e.g. if both title and
    // titleStatus are missing, only title is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivMiningMenu;
      ImageView ivMiningMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMiningMenu == null) {
        break missingId;
      }

      id = R.id.ivPlayWindow;
      TextView ivPlayWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWindow == null) {
        break missingId;
      }

      // The root is cast before title and titleStatus are checked, so a wrong root type surfaces
      // as ClassCastException rather than a missing-id message.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleStatus;
      TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as layoutTop.
      return new LayoutVideoBaseTopBinding((ConstraintLayout) rootView, back, ivMiningMenu,
          ivPlayWindow, layoutTop, title, titleStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
