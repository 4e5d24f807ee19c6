/*
 * Inflates activity_tv_detail_list and binds its two required children. The first is an included
 * recycler layout, wrapped in its own LayoutBaseRecyclerviewBinding; the second is a ToolBarEx.
 * bind looks each id up in turn and throws on the first one absent. A layout edit that drops or
 * renames either id therefore fails at inflation rather than at first use.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.ToolBarEx;

/** Binding for activity_tv_detail_list: the included list and the ToolBarEx above it. */
public final class ActivityTvDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding whose root is the view with id baseRecTvDetail. The list and refresh views
   * are reached through it.
   */
  @NonNull
  public final LayoutBaseRecyclerviewBinding baseRecTvDetail;

  @NonNull
  public final ToolBarEx toolbarTvDetail;

  private ActivityTvDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBaseRecyclerviewBinding baseRecTvDetail, @NonNull ToolBarEx toolbarTvDetail) {
    this.rootView = rootView;
    this.baseRecTvDetail = baseRecTvDetail;
    this.toolbarTvDetail = toolbarTvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. addView runs just when the caller asks for
    // attachment.
    View root = inflater.inflate(R.layout.activity_tv_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvDetailListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was missing. For
    // example, an absent toolbarTvDetail breaks with id equal to R.id.toolbarTvDetail.
    missingId: {
      id = R.id.baseRecTvDetail;
      View baseRecTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (baseRecTvDetail == null) {
        break missingId;
      }
      // Binding the included root can itself throw, for a missing recBase or refresh_base, before
      // the toolbar is checked.
      LayoutBaseRecyclerviewBinding binding_baseRecTvDetail = LayoutBaseRecyclerviewBinding.bind(baseRecTvDetail);

      id = R.id.toolbarTvDetail;
      ToolBarEx toolbarTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvDetail == null) {
        break missingId;
      }

      return new ActivityTvDetailListBinding((LinearLayout) rootView, binding_baseRecTvDetail,
          toolbarTvDetail);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
