/*
 * Inflates item_dialog_select_episode_page_num, whose root is the TextView itself. tvPageNum and
 * getRoot() therefore return one view.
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

/** Binding for item_dialog_select_episode_page_num: the root TextView is tvPageNum. */
public final class ItemDialogSelectEpisodePageNumBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, kept under the layout's id name for callers.
   */
  @NonNull
  public final TextView tvPageNum;

  private ItemDialogSelectEpisodePageNumBinding(@NonNull TextView rootView,
      @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectEpisodePageNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectEpisodePageNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The caller decides attachment through
    // attachToParent, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_select_episode_page_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectEpisodePageNumBinding bind(@NonNull View rootView) {
    // An explicit check, since the @NonNull annotation does not stop Java callers from passing
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast rather than a lookup: findChildViewById would not search the root, and the root is
    // the page-number view.
    TextView tvPageNum = (TextView) rootView;

    return new ItemDialogSelectEpisodePageNumBinding((TextView) rootView, tvPageNum);
  }
}
