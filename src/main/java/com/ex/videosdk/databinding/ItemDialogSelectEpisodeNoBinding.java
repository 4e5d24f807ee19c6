/*
 * Inflates item_dialog_select_episode_no, a layout that is a single TextView. That root is exposed
 * twice, as getRoot() and as tvEpisodeNo.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

/** Binding for item_dialog_select_episode_no: the root TextView is tvEpisodeNo. */
public final class ItemDialogSelectEpisodeNoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEpisodeNo;

  private ItemDialogSelectEpisodeNoBinding(@NonNull TextView rootView,
      @NonNull TextView tvEpisodeNo) {
    this.rootView = rootView;
    this.tvEpisodeNo = tvEpisodeNo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectEpisodeNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectEpisodeNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Views handed to a RecyclerView must not already have a parent, so adapters call this with
    // attachToParent false and let the RecyclerView attach the row.
    View root = inflater.inflate(R.layout.item_dialog_select_episode_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectEpisodeNoBinding bind(@NonNull View rootView) {
    // An explicit check, since Java callers are not stopped by the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done: the root itself is the bound view, so a root of another type throws
    // ClassCastException here.
    TextView tvEpisodeNo = (TextView) rootView;

    // Both fields reference the same object, so text set on tvEpisodeNo shows in getRoot()'s view.
    return new ItemDialogSelectEpisodeNoBinding((TextView) rootView, tvEpisodeNo);
  }
}
