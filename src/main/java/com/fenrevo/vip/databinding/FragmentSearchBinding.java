/*
 * Ties the fragment_search layout, a LinearLayout root with an EditText and a RecyclerView, to a
 * holder with final fields. inflate builds the views and calls bind, which finds search_edit_text
 * and then search_list_movies under the root. The holder is built only when both are found;
 * otherwise a NullPointerException names the absent id.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchListMovies;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEditText, @NonNull RecyclerView searchListMovies) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchListMovies = searchListMovies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        // An absent search_edit_text ends the lookups at once, so a missing search_list_movies
        // goes unreported until the first view is restored.
        break missingId;
      }

      id = R.id.search_list_movies;
      RecyclerView searchListMovies = ViewBindings.findChildViewById(rootView, id);
      if (searchListMovies == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other type throws ClassCastException.
      return new FragmentSearchBinding((LinearLayout) rootView, searchEditText, searchListMovies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
