/*
 * Holds typed references to the fragment_video_detail_list layout: a FrameLayout root and a single
 * DetailVideoPlayer with the ID playDetail. Both inflate overloads end in bind, which looks up
 * that one child and throws if it is missing. FragmentVideoDetailBinding uses the same player type
 * under the ID playerDetail, so the two bindings cannot be used for each other's layout.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.DetailVideoPlayer;

public final class FragmentVideoDetailListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DetailVideoPlayer playDetail;

  private FragmentVideoDetailListBinding(@NonNull FrameLayout rootView,
      @NonNull DetailVideoPlayer playDetail) {
    this.rootView = rootView;
    this.playDetail = playDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_video_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.playDetail;
      // The assignment casts the found view, so a view with this ID that is not a
      // DetailVideoPlayer raises ClassCastException instead of the missing-view exception.
      DetailVideoPlayer playDetail = ViewBindings.findChildViewById(rootView, id);
      if (playDetail == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails here.
      return new FragmentVideoDetailListBinding((FrameLayout) rootView, playDetail);
    }
    // With one lookup, this path always reports playDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
