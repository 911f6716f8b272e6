/*
 * Binds the fragment_series layout, a LinearLayout root with a TabLayout, two ProgressBars and a
 * RecyclerView, into a holder of final fields. inflate produces the tree and passes it to bind.
 * bind finds tabLayout, layout_loading, rv_movies and layout_loading_more in that order under the
 * root and throws on the first that is absent.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class FragmentSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * layoutLoading and layoutLoadingMore are separate ProgressBar fields for separate ids, and bind
   * must find each one before the holder is built.
   */
  @NonNull
  public final ProgressBar layoutLoading;

  @NonNull
  public final RecyclerView rvMovies;

  @NonNull
  public final ProgressBar layoutLoadingMore;

  private FragmentSeriesBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ProgressBar layoutLoading, @NonNull RecyclerView rvMovies, @NonNull ProgressBar layoutLoadingMore) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.layoutLoading = layoutLoading;
    this.rvMovies = rvMovies;
    this.layoutLoadingMore = layoutLoadingMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. A given parent only sets the root's layout params,
    // and the addView below joins the two when asked.
    View root = inflater.inflate(R.layout.fragment_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      ProgressBar layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        // If layout_loading is missing, id is R.id.layout_loading when the block is left.
        // rv_movies and layout_loading_more are then never searched, and the message ends with
        // :id/layout_loading.
        break missingId;
      }

      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }

      id = R.id.layout_loading_more;
      ProgressBar layoutLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingMore == null) {
        break missingId;
      }

      // All four lookups succeeded. The LinearLayout cast throws ClassCastException for any other
      // root type.
      return new FragmentSeriesBinding((LinearLayout) rootView, tabLayout, layoutLoading, rvMovies, layoutLoadingMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
