/*
 * Holds typed references to the views of the dialog_select_episode layout: a ConstraintLayout
 * root, an ImageView, two RecyclerViews, two TextViews and a plain View. Both inflate overloads
 * inflate the layout and pass its root to bind, which looks up all six children by ID and builds
 * the binding only when every one is present. The fields are final, so a binding always reflects
 * the hierarchy it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class DialogSelectEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recDialogSelectEpisode;

  @NonNull
  public final RecyclerView recDialogSelectPageNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoStatus;

  @NonNull
  public final View view1;

  private DialogSelectEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recDialogSelectEpisode, @NonNull RecyclerView recDialogSelectPageNum,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoStatus, @NonNull View view1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recDialogSelectEpisode = recDialogSelectEpisode;
    this.recDialogSelectPageNum = recDialogSelectPageNum;
    this.tvTitle = tvTitle;
    this.tvVideoStatus = tvVideoStatus;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters for the root.
    // Attaching happens through addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_select_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEpisodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ivClose, recDialogSelectEpisode, recDialogSelectPageNum, tvTitle,
    // tvVideoStatus, view1, and id is updated before each one. A break therefore leaves id holding
    // the first missing ID. For example, if recDialogSelectPageNum and tvVideoStatus are both
    // absent, the exception names only recDialogSelectPageNum.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recDialogSelectEpisode;
      // Both RecyclerViews are found by their own IDs, so swapping those IDs in the layout would
      // silently swap the two fields.
      RecyclerView recDialogSelectEpisode = ViewBindings.findChildViewById(rootView, id);
      if (recDialogSelectEpisode == null) {
        break missingId;
      }

      id = R.id.recDialogSelectPageNum;
      RecyclerView recDialogSelectPageNum = ViewBindings.findChildViewById(rootView, id);
      if (recDialogSelectPageNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoStatus;
      TextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout raises ClassCastException after
      // all lookups succeed.
      return new DialogSelectEpisodeBinding((ConstraintLayout) rootView, ivClose,
          recDialogSelectEpisode, recDialogSelectPageNum, tvTitle, tvVideoStatus, view1);
    }
    // This is reached only by a break. The numeric ID is turned into its resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
