/*
 * Binds the item_movie_slider layout: a RelativeLayout root with four required children, a
 * ButtonCustem, an ImageView and two TextViews. inflate creates the tree and bind looks up each
 * child in a fixed order, stopping at the first absent one and throwing with its resource name;
 * otherwise all four are stored in the binding.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;
import com.fenrevo.vip.core.compont.ButtonCustem;

public final class ItemMovieSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustem btnWatch;

  @NonNull
  public final ImageView ivMovies;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView types;

  private ItemMovieSliderBinding(@NonNull RelativeLayout rootView, @NonNull ButtonCustem btnWatch,
      @NonNull ImageView ivMovies, @NonNull TextView name, @NonNull TextView types) {
    this.rootView = rootView;
    this.btnWatch = btnWatch;
    this.ivMovies = ivMovies;
    this.name = name;
    this.types = types;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemMovieSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attaching happens at addView below, which fails on
    // a null parent.
    View root = inflater.inflate(R.layout.item_movie_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieSliderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The lookup result is assigned to a ButtonCustem, so a view with this id of another class
      // throws ClassCastException instead of returning null.
      id = R.id.btn_watch;
      ButtonCustem btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      // Order matters for the error: if btn_watch is present but iv_movies is not, id is
      // R.id.iv_movies at the break and name and types are never searched.
      id = R.id.iv_movies;
      ImageView ivMovies = ViewBindings.findChildViewById(rootView, id);
      if (ivMovies == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.types;
      TextView types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root.
      return new ItemMovieSliderBinding((RelativeLayout) rootView, btnWatch, ivMovies, name, types);
    }
    // Names only the first missing view, since the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
