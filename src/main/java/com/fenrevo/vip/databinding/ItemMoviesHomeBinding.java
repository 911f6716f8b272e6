/*
 * Binds the item_movies_home layout, a ConstraintLayout root that must contain the RecyclerView
 * rv_movies. inflate builds the tree and bind checks that one child, returning the binding or
 * throwing a NullPointerException that names it.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ItemMoviesHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMovies;

  private ItemMoviesHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMovies) {
    this.rootView = rootView;
    this.rvMovies = rvMovies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemMoviesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoviesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_movies_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoviesHomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // A failed lookup breaks out of this block with id still holding rv_movies for the error
    // message.
    missingId: {
      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or ClassCastException is thrown.
      return new ItemMoviesHomeBinding((ConstraintLayout) rootView, rvMovies);
    }
    // The numeric id is turned into its resource name to make the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
