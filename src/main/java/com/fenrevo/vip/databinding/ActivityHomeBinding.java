/*
 * Holds typed references to the activity_home views: two ImageViews, a ButtonCustem, a FrameLayout
 * container and a BottomNavigationMyCima, all under a ConstraintLayout root. bind checks them in
 * field order and throws, naming the first id it cannot find. Callers therefore never get a
 * binding with a missing view.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fenrevo.vip.core.compont.BottomNavigationMyCima;
import com.fenrevo.vip.core.compont.ButtonCustem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ButtonCustem changeWebSite;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BottomNavigationMyCima bottomBar;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFav, @NonNull ImageView ivSearch, @NonNull ButtonCustem changeWebSite, @NonNull FrameLayout fragmentContainer, @NonNull BottomNavigationMyCima bottomBar) {
    this.rootView = rootView;
    this.ivFav = ivFav;
    this.ivSearch = ivSearch;
    this.changeWebSite = changeWebSite;
    this.fragmentContainer = fragmentContainer;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root instead of the parent, and bind needs that
    // root to search; the parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.change_web_site;
      // The lookup result is cast to ButtonCustem at this assignment, so a view of another class
      // with this id throws ClassCastException here.
      ButtonCustem changeWebSite = ViewBindings.findChildViewById(rootView, id);
      if (changeWebSite == null) {
        break missingId;
      }

      // The same id names a ViewPager2 in activity_movies, so each binding types it by its own
      // layout.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      BottomNavigationMyCima bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, ivFav, ivSearch, changeWebSite, fragmentContainer, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
