/*
 * Gives typed access to the views of the activity_movies_detail_ui layout, whose root is a
 * NestedScrollView rather than a ConstraintLayout. inflate creates the layout and passes the root
 * to bind. bind searches for 23 required children in a fixed order and throws a
 * NullPointerException naming the first one that is missing. Only a complete set reaches the
 * private constructor, so each field of a returned binding refers to a found view.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.fenrevo.vip.R;
import com.fenrevo.vip.core.compont.ButtonCustem;

public final class ActivityMoviesDetailUiBinding implements ViewBinding {
  /**
   * Stored after bind casts the incoming view to NestedScrollView; getRoot returns it unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView addFav;

  /**
   * addToFav and playFilm are of the app's own ButtonCustem class and are held here only as
   * references.
   */
  @NonNull
  public final ButtonCustem addToFav;

  /**
   * The two LottieAnimationView fields come from the Lottie library; this class neither loads nor
   * starts an animation in them.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationViewMore;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView imageMovies;

  @NonNull
  public final ImageView ivMovies;

  /**
   * Here this is a ConstraintLayout under id layout_loading, whereas the other detail binding
   * holds a ProgressBar under layoutLoading, so code shared between the two screens cannot treat
   * the field alike.
   */
  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final View lineServer;

  @NonNull
  public final View lineStory;

  @NonNull
  public final TextView name;

  @NonNull
  public final ButtonCustem playFilm;

  /**
   * rvEsp, rvMovies, rvServer and rvTags get no adapter or layout manager here; they render
   * nothing until a caller supplies them.
   */
  @NonNull
  public final RecyclerView rvEsp;

  @NonNull
  public final RecyclerView rvMovies;

  @NonNull
  public final RecyclerView rvServer;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView story;

  @NonNull
  public final TextView tvStory;

  @NonNull
  public final TextView tvWatchServer;

  /**
   * Reachable only through bind. Same-typed neighbours, such as the four RecyclerViews or the two
   * ButtonCustem fields, make argument order the sole guard against wiring a view to the wrong
   * field.
   */
  private ActivityMoviesDetailUiBinding(@NonNull NestedScrollView rootView, @NonNull ImageView addFav,
      @NonNull ButtonCustem addToFav, @NonNull LottieAnimationView animationView,
      @NonNull LottieAnimationView animationViewMore, @NonNull ImageView back,
      @NonNull LinearLayout buttons, @NonNull ConstraintLayout clContent,
      @NonNull CardView cvImage, @NonNull ImageView imageMovies, @NonNull ImageView ivMovies,
      @NonNull ConstraintLayout layoutLoading, @NonNull View lineServer, @NonNull View lineStory,
      @NonNull TextView name, @NonNull ButtonCustem playFilm, @NonNull RecyclerView rvEsp,
      @NonNull RecyclerView rvMovies, @NonNull RecyclerView rvServer, @NonNull RecyclerView rvTags,
      @NonNull SpinKitView spinKit, @NonNull TextView story, @NonNull TextView tvStory,
      @NonNull TextView tvWatchServer) {
    this.rootView = rootView;
    this.addFav = addFav;
    this.addToFav = addToFav;
    this.animationView = animationView;
    this.animationViewMore = animationViewMore;
    this.back = back;
    this.buttons = buttons;
    this.clContent = clContent;
    this.cvImage = cvImage;
    this.imageMovies = imageMovies;
    this.ivMovies = ivMovies;
    this.layoutLoading = layoutLoading;
    this.lineServer = lineServer;
    this.lineStory = lineStory;
    this.name = name;
    this.playFilm = playFilm;
    this.rvEsp = rvEsp;
    this.rvMovies = rvMovies;
    this.rvServer = rvServer;
    this.rvTags = rvTags;
    this.spinKit = spinKit;
    this.story = story;
    this.tvStory = tvStory;
    this.tvWatchServer = tvWatchServer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Same object on every call, typed as NestedScrollView.
    return rootView;
  }

  @NonNull
  public static ActivityMoviesDetailUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes yield no layout params and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesDetailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_movies_detail_ui, parent, false);
    // The inflater never attaches, since its third argument is false. Attachment happens here
    // instead, so root stays the inflated view, and a true flag requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view carrying these ids. If the root is not a NestedScrollView, every lookup
   * still runs and then the cast throws ClassCastException.
   */
  @NonNull
  public static ActivityMoviesDetailUiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // With add_fav present but add_to_fav absent, id stays R.id.add_to_fav at the break and the
      // remaining 21 lookups are skipped.
      id = R.id.add_fav;
      ImageView addFav = ViewBindings.findChildViewById(rootView, id);
      if (addFav == null) {
        break missingId;
      }

      id = R.id.add_to_fav;
      ButtonCustem addToFav = ViewBindings.findChildViewById(rootView, id);
      if (addToFav == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animationViewMore;
      LottieAnimationView animationViewMore = ViewBindings.findChildViewById(rootView, id);
      if (animationViewMore == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.image_movies;
      ImageView imageMovies = ViewBindings.findChildViewById(rootView, id);
      if (imageMovies == null) {
        break missingId;
      }

      id = R.id.iv_movies;
      ImageView ivMovies = ViewBindings.findChildViewById(rootView, id);
      if (ivMovies == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // Any View subclass satisfies this assignment, so only a missing id, not the view's class,
      // can fail this step.
      id = R.id.line_server;
      View lineServer = ViewBindings.findChildViewById(rootView, id);
      if (lineServer == null) {
        break missingId;
      }

      id = R.id.line_story;
      View lineStory = ViewBindings.findChildViewById(rootView, id);
      if (lineStory == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play_film;
      ButtonCustem playFilm = ViewBindings.findChildViewById(rootView, id);
      if (playFilm == null) {
        break missingId;
      }

      id = R.id.rv_esp;
      RecyclerView rvEsp = ViewBindings.findChildViewById(rootView, id);
      if (rvEsp == null) {
        break missingId;
      }

      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }

      id = R.id.rv_server;
      RecyclerView rvServer = ViewBindings.findChildViewById(rootView, id);
      if (rvServer == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.story;
      TextView story = ViewBindings.findChildViewById(rootView, id);
      if (story == null) {
        break missingId;
      }

      id = R.id.tv_story;
      TextView tvStory = ViewBindings.findChildViewById(rootView, id);
      if (tvStory == null) {
        break missingId;
      }

      id = R.id.tv_watch_server;
      TextView tvWatchServer = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchServer == null) {
        break missingId;
      }

      // Runs only when none of the 23 lookups broke out of the block.
      return new ActivityMoviesDetailUiBinding((NestedScrollView) rootView, addFav, addToFav,
          animationView, animationViewMore, back, buttons, clContent, cvImage, imageMovies,
          ivMovies, layoutLoading, lineServer, lineStory, name, playFilm, rvEsp, rvMovies,
          rvServer, rvTags, spinKit, story, tvStory, tvWatchServer);
    }
    // The int id is mapped back to its resource name, ending in id/ and the layout's own id text,
    // so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown right away, so a layout lacking a view fails at bind rather than later when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
