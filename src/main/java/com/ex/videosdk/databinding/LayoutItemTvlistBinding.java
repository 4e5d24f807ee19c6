/*
 * Binds one menu row: a title, a more text and a RecyclerView holding that row's video strip.
 * inflate funnels into bind, which locates the three children in order. It either returns a fully
 * populated binding or throws naming the first missing id.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

/** Binding for layout_item_tvlist: one menu row with its title, more link and video strip. */
public final class LayoutItemTvlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The row's nested list; the binding only exposes it, leaving the layout manager and adapter to
   * the caller.
   */
  @NonNull
  public final RecyclerView recItemTvList;

  @NonNull
  public final TextView tvItemTvListMore;

  @NonNull
  public final TextView tvItemTvListTitle;

  private LayoutItemTvlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recItemTvList, @NonNull TextView tvItemTvListMore,
      @NonNull TextView tvItemTvListTitle) {
    this.rootView = rootView;
    this.recItemTvList = recItemTvList;
    this.tvItemTvListMore = tvItemTvListMore;
    this.tvItemTvListTitle = tvItemTvListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTvlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTvlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but never attached by the inflater; addView below
    // does that when requested.
    View root = inflater.inflate(R.layout.layout_item_tvlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTvlistBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the view, so the
    // code after it always reports the first one not found.
    missingId: {
      id = R.id.recItemTvList;
      RecyclerView recItemTvList = ViewBindings.findChildViewById(rootView, id);
      if (recItemTvList == null) {
        break missingId;
      }

      id = R.id.tvItemTvListMore;
      TextView tvItemTvListMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTvListMore == null) {
        break missingId;
      }

      id = R.id.tvItemTvListTitle;
      TextView tvItemTvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTvListTitle == null) {
        break missingId;
      }

      return new LayoutItemTvlistBinding((ConstraintLayout) rootView, recItemTvList,
          tvItemTvListMore, tvItemTvListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
