/*
 * Binds the fragment_movies_detail layout, a NestedScrollView root holding one ImageView, four
 * TextViews and two RecyclerViews, to a holder of final fields. inflate builds the tree and hands
 * the root to bind, which looks the seven views up by id in a fixed order and stops at the first
 * that is absent. A holder comes back only when all seven exist, so callers can use each field
 * without null checks.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class FragmentMoviesDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivMovies;

  @NonNull
  public final TextView tvNameMovies;

  @NonNull
  public final TextView tvStory;

  /**
   * btnPlay and btnEspo are held as TextView. The views at btn_play and btn_espo must therefore be
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final TextView btnEspo;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final RecyclerView rvMovies;

  private FragmentMoviesDetailBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivMovies, @NonNull TextView tvNameMovies, @NonNull TextView tvStory, @NonNull TextView btnPlay, @NonNull TextView btnEspo, @NonNull RecyclerView rvTags, @NonNull RecyclerView rvMovies) {
    this.rootView = rootView;
    this.ivMovies = ivMovies;
    this.tvNameMovies = tvNameMovies;
    this.tvStory = tvStory;
    this.btnPlay = btnPlay;
    this.btnEspo = btnEspo;
    this.rvTags = rvTags;
    this.rvMovies = rvMovies;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoviesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoviesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The tree stays detached unless attachToParent adds it
    // just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_movies_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoviesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.iv_movies;
      ImageView ivMovies = ViewBindings.findChildViewById(rootView, id);
      if (ivMovies == null) {
        // The lookup order is iv_movies, tv_name_movies, tv_story, btn_play, btn_espo, rv_tags,
        // rv_movies. If both tv_story and rv_tags are missing, the message names only tv_story.
        break missingId;
      }

      id = R.id.tv_name_movies;
      TextView tvNameMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMovies == null) {
        break missingId;
      }

      id = R.id.tv_story;
      TextView tvStory = ViewBindings.findChildViewById(rootView, id);
      if (tvStory == null) {
        break missingId;
      }

      id = R.id.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_espo;
      TextView btnEspo = ViewBindings.findChildViewById(rootView, id);
      if (btnEspo == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }

      // All seven views passed their checks. The root must be a NestedScrollView or this cast
      // throws ClassCastException.
      return new FragmentMoviesDetailBinding((NestedScrollView) rootView, ivMovies, tvNameMovies, tvStory, btnPlay, btnEspo, rvTags, rvMovies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries getResourceName's package:type/entry form, for example ending in
    // :id/tv_story.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
