/*
 * Inflates dialog_fast_go. Its ConstraintLayout root must contain an ImageView ivClose and a
 * RecyclerView recDialogFastGo. bind checks them in that order and throws a NullPointerException
 * naming the first missing id.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

/** Binding for dialog_fast_go: the speed dialog with its close icon and rate grid. */
public final class DialogFastGoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recDialogFastGo;

  /**
   * Private, so a binding always holds views that bind actually found.
   */
  private DialogFastGoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recDialogFastGo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recDialogFastGo = recDialogFastGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. Attachment happens below, and only when requested.
    View root = inflater.inflate(R.layout.dialog_fast_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastGoBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a break skips the return and falls to the error path with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recDialogFastGo;
      RecyclerView recDialogFastGo = ViewBindings.findChildViewById(rootView, id);
      if (recDialogFastGo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogFastGoBinding((ConstraintLayout) rootView, ivClose, recDialogFastGo);
    }
    // If both views were missing, this names ivClose, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
