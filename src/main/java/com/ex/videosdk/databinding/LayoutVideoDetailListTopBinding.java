/*
 * Binds the detail-list top bar: a back image, a tvFastGo text view, and the ConstraintLayout root
 * exposed again as layoutTop. inflate builds the layout and bind checks the two children in order,
 * casting the root between them. Success yields a holder with all fields set; otherwise bind
 * throws naming the first missing id.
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

public final class LayoutVideoDetailListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvFastGo;

  private LayoutVideoDetailListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout layoutTop, @NonNull TextView tvFastGo) {
    this.rootView = rootView;
    this.back = back;
    this.layoutTop = layoutTop;
    this.tvFastGo = tvFastGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDetailListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDetailListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_video_detail_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDetailListTopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // E.g. if back exists but tvFastGo does not, id is left at R.id.tvFastGo when the break
    // happens.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The cast runs after back is found and before tvFastGo is checked, so a wrong root type
      // throws ClassCastException even if tvFastGo is also missing.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.tvFastGo;
      TextView tvFastGo = ViewBindings.findChildViewById(rootView, id);
      if (tvFastGo == null) {
        break missingId;
      }

      return new LayoutVideoDetailListTopBinding((ConstraintLayout) rootView, back, layoutTop,
          tvFastGo);
    }
    // Reached only through break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
