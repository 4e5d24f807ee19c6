/*
 * Binds the fragment_tv_list layout, whose FrameLayout root contains an included layout with the
 * ID recBaseTvList. Both inflate overloads end in bind, which finds the include's root and wraps
 * it with LayoutBaseRecyclerviewBinding.bind. The nested binding is then exposed as recBaseTvList.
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

public final class FragmentTvListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutBaseRecyclerviewBinding recBaseTvList;

  private FragmentTvListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBaseRecyclerviewBinding recBaseTvList) {
    this.rootView = rootView;
    this.recBaseTvList = recBaseTvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters. attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_tv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recBaseTvList;
      // The lookup is typed as a plain View because only the include's root is needed before
      // handing it to the nested bind.
      View recBaseTvList = ViewBindings.findChildViewById(rootView, id);
      if (recBaseTvList == null) {
        break missingId;
      }
      // Checks on the views inside the include belong to LayoutBaseRecyclerviewBinding.bind. This
      // method only confirms that the include's root was found.
      LayoutBaseRecyclerviewBinding binding_recBaseTvList = LayoutBaseRecyclerviewBinding.bind(recBaseTvList);

      return new FragmentTvListBinding((FrameLayout) rootView, binding_recBaseTvList);
    }
    // The only ID this method can report is recBaseTvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
