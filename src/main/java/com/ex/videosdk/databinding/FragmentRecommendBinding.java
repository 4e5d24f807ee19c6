/*
 * Holds typed references to the fragment_recommend layout: a FrameLayout root, a
 * SmartRefreshLayoutEx and a ViewPager2. Both inflate overloads end in bind, which finds the two
 * children by ID and fails on the first one absent. FragmentRecommendNewBinding uses the same
 * refreshRecommend ID but types it as SwipeRefreshLayout, so the field's type follows whichever
 * layout is bound.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;
import com.ex.videosdk.refresh.SmartRefreshLayoutEx;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayoutEx refreshRecommend;

  @NonNull
  public final ViewPager2 vpRecommend;

  private FragmentRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayoutEx refreshRecommend, @NonNull ViewPager2 vpRecommend) {
    this.rootView = rootView;
    this.refreshRecommend = refreshRecommend;
    this.vpRecommend = vpRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // refreshRecommend is checked before vpRecommend, so if both are missing the message names
    // refreshRecommend.
    missingId: {
      id = R.id.refreshRecommend;
      // The found view is cast on assignment, so a view with this ID that is not a
      // SmartRefreshLayoutEx raises ClassCastException rather than taking the missing-view path.
      SmartRefreshLayoutEx refreshRecommend = ViewBindings.findChildViewById(rootView, id);
      if (refreshRecommend == null) {
        break missingId;
      }

      id = R.id.vpRecommend;
      ViewPager2 vpRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vpRecommend == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((FrameLayout) rootView, refreshRecommend, vpRecommend);
    }
    // This is reached only by a break, with id set to the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
