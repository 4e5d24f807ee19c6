/*
 * Holds typed references to the views of the base video layout: a pause icon, a progress time
 * label, the txCloudView view and four FrameLayout slots named for top, bottom, content and thumb
 * regions. inflate builds the layout and passes its root to bind, which looks up all seven
 * children in a fixed order, casts the root to ConstraintLayout and stores everything in final
 * fields. If any child is absent, bind throws NullPointerException naming the first missing id, so
 * a holder is only built once all seven views are found.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LayoutVideoBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPause;

  /**
   * bind puts nothing into the four FrameLayout slots; any content in them is added by whoever
   * holds this binding.
   */
  @NonNull
  public final FrameLayout layoutVideoBaseBottom;

  @NonNull
  public final FrameLayout layoutVideoBaseContent;

  @NonNull
  public final FrameLayout layoutVideoBaseThumb;

  @NonNull
  public final FrameLayout layoutVideoBaseTop;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TXCloudVideoView txCloudView;

  private LayoutVideoBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPause,
      @NonNull FrameLayout layoutVideoBaseBottom, @NonNull FrameLayout layoutVideoBaseContent,
      @NonNull FrameLayout layoutVideoBaseThumb, @NonNull FrameLayout layoutVideoBaseTop,
      @NonNull TextView tvProgressTime, @NonNull TXCloudVideoView txCloudView) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.layoutVideoBaseBottom = layoutVideoBaseBottom;
    this.layoutVideoBaseContent = layoutVideoBaseContent;
    this.layoutVideoBaseThumb = layoutVideoBaseThumb;
    this.layoutVideoBaseTop = layoutVideoBaseTop;
    this.tvProgressTime = tvProgressTime;
    this.txCloudView = txCloudView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_video_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Seven lookups, each followed by a null check; e.g. with ivPause and layoutVideoBaseBottom
    // present but layoutVideoBaseContent absent, the third check breaks out with id equal to
    // R.id.layoutVideoBaseContent and the remaining four lookups are skipped.
    missingId: {
      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseBottom;
      FrameLayout layoutVideoBaseBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseBottom == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseContent;
      FrameLayout layoutVideoBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseContent == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseThumb;
      FrameLayout layoutVideoBaseThumb = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseThumb == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseTop;
      FrameLayout layoutVideoBaseTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseTop == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all seven children were found.
      id = R.id.txCloudView;
      TXCloudVideoView txCloudView = ViewBindings.findChildViewById(rootView, id);
      if (txCloudView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutVideoBaseBinding((ConstraintLayout) rootView, ivPause,
          layoutVideoBaseBottom, layoutVideoBaseContent, layoutVideoBaseThumb, layoutVideoBaseTop,
          tvProgressTime, txCloudView);
    }
    // Reached only through break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
