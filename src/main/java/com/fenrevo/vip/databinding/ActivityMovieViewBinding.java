/*
 * Holds typed references to the fifteen views of activity_movie_view under a FrameLayout root: a
 * ProgressBar, two LinearLayouts, two ImageViews, four TextViews, two ButtonCustem buttons and
 * four RecyclerViews. bind fetches them one by one in field order and points id at each new lookup
 * before it runs, so when one is missing the thrown message names exactly that view. Only a fully
 * populated binding is returned, which lets callers use every field without null checks.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrevo.vip.core.compont.ButtonCustem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ActivityMovieViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar layoutLoading;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageMovies;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView story;

  @NonNull
  public final ButtonCustem addToFav;

  @NonNull
  public final ButtonCustem playFilm;

  @NonNull
  public final LinearLayout llErrorServer;

  @NonNull
  public final TextView txtSession;

  @NonNull
  public final RecyclerView rvSession;

  @NonNull
  public final TextView txtEspo;

  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final RecyclerView rvMovies;

  /**
   * Private, so the only way to get an instance is through bind after all fifteen lookups succeed.
   */
  private ActivityMovieViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar layoutLoading, @NonNull LinearLayout layoutContent, @NonNull ImageView back, @NonNull ImageView imageMovies, @NonNull TextView name, @NonNull TextView story, @NonNull ButtonCustem addToFav, @NonNull ButtonCustem playFilm, @NonNull LinearLayout llErrorServer, @NonNull TextView txtSession, @NonNull RecyclerView rvSession, @NonNull TextView txtEspo, @NonNull RecyclerView rvEpisode, @NonNull RecyclerView rvTags, @NonNull RecyclerView rvMovies) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.layoutContent = layoutContent;
    this.back = back;
    this.imageMovies = imageMovies;
    this.name = name;
    this.story = story;
    this.addToFav = addToFav;
    this.playFilm = playFilm;
    this.llErrorServer = llErrorServer;
    this.txtSession = txtSession;
    this.rvSession = rvSession;
    this.txtEspo = txtEspo;
    this.rvEpisode = rvEpisode;
    this.rvTags = rvTags;
    this.rvMovies = rvMovies;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root, which bind needs, instead of the parent;
    // the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_movie_view, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // id is set before each lookup; setting it after would make the message name the previous
      // view instead of the missing one.
      id = R.id.layout_loading;
      // Like every lookup here, this searches all descendants of rootView, not only its direct
      // children.
      ProgressBar layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // Lookups after a failure never run, so only the first absent view is reported even when
      // several are missing.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image_movies;
      ImageView imageMovies = ViewBindings.findChildViewById(rootView, id);
      if (imageMovies == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.story;
      TextView story = ViewBindings.findChildViewById(rootView, id);
      if (story == null) {
        break missingId;
      }

      id = R.id.add_to_fav;
      // The result is cast to ButtonCustem on assignment, so another view class under this id
      // throws ClassCastException.
      ButtonCustem addToFav = ViewBindings.findChildViewById(rootView, id);
      if (addToFav == null) {
        break missingId;
      }

      id = R.id.play_film;
      ButtonCustem playFilm = ViewBindings.findChildViewById(rootView, id);
      if (playFilm == null) {
        break missingId;
      }

      id = R.id.ll_error_server;
      LinearLayout llErrorServer = ViewBindings.findChildViewById(rootView, id);
      if (llErrorServer == null) {
        break missingId;
      }

      id = R.id.txt_session;
      TextView txtSession = ViewBindings.findChildViewById(rootView, id);
      if (txtSession == null) {
        break missingId;
      }

      id = R.id.rv_session;
      RecyclerView rvSession = ViewBindings.findChildViewById(rootView, id);
      if (rvSession == null) {
        break missingId;
      }

      id = R.id.txt_espo;
      TextView txtEspo = ViewBindings.findChildViewById(rootView, id);
      if (txtEspo == null) {
        break missingId;
      }

      id = R.id.rv_episode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all fifteen views were found.
      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ActivityMovieViewBinding((FrameLayout) rootView, layoutLoading, layoutContent, back, imageMovies, name, story, addToFav, playFilm, llErrorServer, txtSession, rvSession, txtEspo, rvEpisode, rvTags, rvMovies);
    }
    // The resource name replaces the bare number in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the view's name, for example when the layout lacks
    // rv_movies.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
