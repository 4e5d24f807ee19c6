/*
 * Binds the classic footer layout's arrow and progress images and its title text. Unlike a
 * detached inflate, this inflate always attaches: the layout is inflated into the required parent
 * and bind then runs on parent itself, so getRoot returns that parent. bind can also be called on
 * any view that contains the three ids.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class SrlClassicsFooterBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent or view bind receives; no cast is applied to
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView srlClassicsArrow;

  @NonNull
  public final ImageView srlClassicsProgress;

  @NonNull
  public final TextView srlClassicsTitle;

  private SrlClassicsFooterBinding(@NonNull View rootView, @NonNull ImageView srlClassicsArrow,
      @NonNull ImageView srlClassicsProgress, @NonNull TextView srlClassicsTitle) {
    this.rootView = rootView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SrlClassicsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A missing parent fails at once with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent because a non-null root is given; its
    // return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.srl_classics_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static SrlClassicsFooterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookup order is arrow, progress, title; e.g. if arrow and progress are found but title is
    // missing, the message names srl_classics_title.
    missingId: {
      id = R.id.srl_classics_arrow;
      ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsArrow == null) {
        break missingId;
      }

      id = R.id.srl_classics_progress;
      ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsProgress == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      // rootView goes in uncast, so any View type is accepted here.
      return new SrlClassicsFooterBinding(rootView, srlClassicsArrow, srlClassicsProgress,
          srlClassicsTitle);
    }
    // Reached only through break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
