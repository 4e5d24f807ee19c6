/*
 * Holds typed references to the fragment_home layout: a FrameLayout root, a SlidingTabLayoutEx and
 * a ViewPager2. Both inflate overloads end in bind, which finds the two children by ID. This class
 * only exposes the views; it does nothing to link the tabs to the pager.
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
import com.ex.videosdk.veiw.tablayout.SlidingTabLayoutEx;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SlidingTabLayoutEx tabHome;

  @NonNull
  public final ViewPager2 vpHome;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull SlidingTabLayoutEx tabHome,
      @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.tabHome = tabHome;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes parent a source of layout parameters only. When attachToParent is true,
    // addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tabHome is looked up before vpHome, so when both are missing the exception names tabHome.
    missingId: {
      id = R.id.tabHome;
      // The assignment casts the found view, so a view with this ID that is not a
      // SlidingTabLayoutEx raises ClassCastException.
      SlidingTabLayoutEx tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.vpHome;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, tabHome, vpHome);
    }
    // This is reached only through a break, with id holding the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
