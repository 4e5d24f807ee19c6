/*
 * Binds the fragment_chasing layout, whose FrameLayout root contains an included layout with the
 * ID recBaseChasing. Both inflate overloads end in bind, which finds that include's root and hands
 * it to LayoutBaseRecyclerviewBinding.bind. The result is a nested binding, reached through
 * recBaseChasing, rather than a direct view reference.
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

public final class FragmentChasingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutBaseRecyclerviewBinding recBaseChasing;

  private FragmentChasingBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBaseRecyclerviewBinding recBaseChasing) {
    this.rootView = rootView;
    this.recBaseChasing = recBaseChasing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters. addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChasingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recBaseChasing;
      // The lookup is typed as a plain View because only the include's root is needed here.
      View recBaseChasing = ViewBindings.findChildViewById(rootView, id);
      if (recBaseChasing == null) {
        break missingId;
      }
      // Lookups inside the included layout are left to LayoutBaseRecyclerviewBinding.bind. This
      // method only checks that the include's root exists.
      LayoutBaseRecyclerviewBinding binding_recBaseChasing = LayoutBaseRecyclerviewBinding.bind(recBaseChasing);

      return new FragmentChasingBinding((FrameLayout) rootView, binding_recBaseChasing);
    }
    // The message names recBaseChasing, the only ID this method checks itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
