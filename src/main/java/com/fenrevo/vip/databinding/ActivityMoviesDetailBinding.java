/*
 * Gives typed access to the views of the activity_movies_detail layout. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each required child by id in a
 * fixed order and throws on the first one that is absent. Only when all are found does it call the
 * private constructor, so every public field of a returned instance is non-null. getRoot hands
 * back the ConstraintLayout root so a caller can display or attach the whole tree.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.fenrevo.vip.R;

public final class ActivityMoviesDetailBinding implements ViewBinding {
  /**
   * Set once from the view given to bind, after a cast to ConstraintLayout, and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addFav;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnChangeServer;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnPlay;

  /**
   * A NestedScrollView, unlike clTool below, which is a ConstraintLayout; each field's type must
   * match the class of the layout element with its id.
   */
  @NonNull
  public final NestedScrollView clContent;

  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMovies;

  @NonNull
  public final ProgressBar layoutLoading;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llErrorServer;

  /**
   * This class gives none of the four RecyclerViews an adapter or layout manager; that setup is
   * left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final RecyclerView rvMovies;

  @NonNull
  public final RecyclerView rvSession;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final ShadowLayout slEspo;

  @NonNull
  public final ShadowLayout slImage;

  @NonNull
  public final ShadowLayout slSession;

  @NonNull
  public final ShadowLayout slStore;

  @NonNull
  public final ShadowLayout slTags;

  @NonNull
  public final TextView tvMovies;

  @NonNull
  public final TextView tvStory;

  @NonNull
  public final TextView tvTitleEspo;

  @NonNull
  public final TextView tvTitleSession;

  @NonNull
  public final TextView tvTitleStory;

  /**
   * Called only from bind once every lookup has succeeded, and it stores the references without
   * checks. Several parameters share a type (five ShadowLayouts, four RecyclerViews, seven
   * TextViews), so a swapped argument would still compile but wire the wrong view to a field.
   */
  private ActivityMoviesDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addFav,
      @NonNull ImageView back, @NonNull ImageView btnChangeServer, @NonNull TextView btnDownload,
      @NonNull TextView btnPlay, @NonNull NestedScrollView clContent,
      @NonNull ConstraintLayout clTool, @NonNull ImageView ivImage, @NonNull ImageView ivMovies,
      @NonNull ProgressBar layoutLoading, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llErrorServer, @NonNull RecyclerView rvEpisode,
      @NonNull RecyclerView rvMovies, @NonNull RecyclerView rvSession,
      @NonNull RecyclerView rvTags, @NonNull ShadowLayout slEspo, @NonNull ShadowLayout slImage,
      @NonNull ShadowLayout slSession, @NonNull ShadowLayout slStore,
      @NonNull ShadowLayout slTags, @NonNull TextView tvMovies, @NonNull TextView tvStory,
      @NonNull TextView tvTitleEspo, @NonNull TextView tvTitleSession,
      @NonNull TextView tvTitleStory) {
    this.rootView = rootView;
    this.addFav = addFav;
    this.back = back;
    this.btnChangeServer = btnChangeServer;
    this.btnDownload = btnDownload;
    this.btnPlay = btnPlay;
    this.clContent = clContent;
    this.clTool = clTool;
    this.ivImage = ivImage;
    this.ivMovies = ivMovies;
    this.layoutLoading = layoutLoading;
    this.llBtn = llBtn;
    this.llErrorServer = llErrorServer;
    this.rvEpisode = rvEpisode;
    this.rvMovies = rvMovies;
    this.rvSession = rvSession;
    this.rvTags = rvTags;
    this.slEspo = slEspo;
    this.slImage = slImage;
    this.slSession = slSession;
    this.slStore = slStore;
    this.slTags = slTags;
    this.tvMovies = tvMovies;
    this.tvStory = tvStory;
    this.tvTitleEspo = tvTitleEspo;
    this.tvTitleSession = tvTitleSession;
    this.tvTitleStory = tvTitleStory;
  }

  /**
   * Returns the same root object on each call, narrowed from View to ConstraintLayout through a
   * covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout params, and
   * nothing is attached; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityMoviesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_movies_detail, parent, false);
    // Attaching with addView rather than passing true to inflate keeps root as the layout's own
    // top view, since inflate with attach set returns the parent instead. A true flag needs a
    // non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root already sits inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree has the required ids, not only one from inflate. Children are
   * searched below rootView, while rootView itself must be a ConstraintLayout or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityMoviesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Order decides which id is reported: if add_fav and back are found but btn_change_server is
      // not, the break leaves id equal to R.id.btn_change_server and no later view is searched.
      id = R.id.add_fav;
      ImageView addFav = ViewBindings.findChildViewById(rootView, id);
      if (addFav == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_change_server;
      ImageView btnChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeServer == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // The R.id name follows the layout id exactly, so this one is camel case while the next is
      // cl_tool.
      id = R.id.clContent;
      NestedScrollView clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_tool;
      ConstraintLayout clTool = ViewBindings.findChildViewById(rootView, id);
      if (clTool == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_movies;
      ImageView ivMovies = ViewBindings.findChildViewById(rootView, id);
      if (ivMovies == null) {
        break missingId;
      }

      // The result is cast to ProgressBar on assignment, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.layoutLoading;
      ProgressBar layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_error_server;
      LinearLayout llErrorServer = ViewBindings.findChildViewById(rootView, id);
      if (llErrorServer == null) {
        break missingId;
      }

      id = R.id.rv_episode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }

      id = R.id.rv_session;
      RecyclerView rvSession = ViewBindings.findChildViewById(rootView, id);
      if (rvSession == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.sl_espo;
      ShadowLayout slEspo = ViewBindings.findChildViewById(rootView, id);
      if (slEspo == null) {
        break missingId;
      }

      id = R.id.sl_image;
      ShadowLayout slImage = ViewBindings.findChildViewById(rootView, id);
      if (slImage == null) {
        break missingId;
      }

      id = R.id.sl_session;
      ShadowLayout slSession = ViewBindings.findChildViewById(rootView, id);
      if (slSession == null) {
        break missingId;
      }

      id = R.id.sl_store;
      ShadowLayout slStore = ViewBindings.findChildViewById(rootView, id);
      if (slStore == null) {
        break missingId;
      }

      id = R.id.sl_tags;
      ShadowLayout slTags = ViewBindings.findChildViewById(rootView, id);
      if (slTags == null) {
        break missingId;
      }

      id = R.id.tv_movies;
      TextView tvMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvMovies == null) {
        break missingId;
      }

      id = R.id.tv_story;
      TextView tvStory = ViewBindings.findChildViewById(rootView, id);
      if (tvStory == null) {
        break missingId;
      }

      id = R.id.tv_title_espo;
      TextView tvTitleEspo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEspo == null) {
        break missingId;
      }

      id = R.id.tv_title_session;
      TextView tvTitleSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSession == null) {
        break missingId;
      }

      id = R.id.tv_title_story;
      TextView tvTitleStory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStory == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned a view; a full pass leaves the block here, so
      // the code after it runs only on a break.
      return new ActivityMoviesDetailBinding((ConstraintLayout) rootView, addFav, back,
          btnChangeServer, btnDownload, btnPlay, clContent, clTool, ivImage, ivMovies,
          layoutLoading, llBtn, llErrorServer, rvEpisode, rvMovies, rvSession, rvTags, slEspo,
          slImage, slSession, slStore, slTags, tvMovies, tvStory, tvTitleEspo, tvTitleSession,
          tvTitleStory);
    }
    // Turns the int id into its full resource name for the message, for example one ending in
    // id/btn_change_server, so the log shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
