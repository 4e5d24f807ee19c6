/*
 * Binds the bottom bar layout, whose root LinearLayout also serves as layoutBottom and which holds
 * one SeekBar, bottomProgress. inflate builds the layout and bind looks up that single child, then
 * stores the root twice, once as the private root and once as the public field.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class LayoutVideoBaseBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar bottomProgress;

  /**
   * Same object as rootView, not a child, so it is reachable both here and through getRoot.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  private LayoutVideoBaseBottomBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar bottomProgress, @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_video_base_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBaseBottomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Only bottomProgress is searched, so a failure message can only name that id.
    missingId: {
      id = R.id.bottomProgress;
      SeekBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      // layoutBottom is the root itself, taken by cast rather than lookup; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutBottom = (LinearLayout) rootView;

      return new LayoutVideoBaseBottomBinding((LinearLayout) rootView, bottomProgress,
          layoutBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
