/*
 * Binds the fragment_category layout, whose LinearLayout root holds two RecyclerViews, into one
 * holder with final fields. Either inflate overload ends in bind, which looks up category_rv and
 * then movies_rv under the root and stops with an exception if one is absent. A holder is only
 * returned when both lists were found.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final RecyclerView moviesRv;

  private FragmentCategoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView categoryRv, @NonNull RecyclerView moviesRv) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
    this.moviesRv = moviesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent and no attaching, so the caller must place
    // getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.category_rv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        // Checks run in order, so a layout missing both ids reports only category_rv, in a message
        // like Missing required view with ID: followed by a name ending in :id/category_rv.
        break missingId;
      }

      id = R.id.movies_rv;
      RecyclerView moviesRv = ViewBindings.findChildViewById(rootView, id);
      if (moviesRv == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null views.
      return new FragmentCategoryBinding((LinearLayout) rootView, categoryRv, moviesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
