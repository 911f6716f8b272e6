/*
 * Holds typed references to the activity_home_tv views: a NavigationRailView and a FrameLayout
 * container under a LinearLayout root. bind looks up the rail first and the container second, and
 * throws naming whichever is missing first. An instance therefore always has both.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.navigationrail.NavigationRailView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ActivityHomeTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationRailView navRailView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityHomeTvBinding(@NonNull LinearLayout rootView, @NonNull NavigationRailView navRailView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.navRailView = navRailView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back to be searched rather than
    // the parent; it is added to the parent afterwards when asked.
    View root = inflater.inflate(R.layout.activity_home_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeTvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.nav_rail_view;
      NavigationRailView navRailView = ViewBindings.findChildViewById(rootView, id);
      if (navRailView == null) {
        break missingId;
      }

      // Shares this id with activity_home, where it is also a FrameLayout.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityHomeTvBinding((LinearLayout) rootView, navRailView, fragmentContainer);
    }
    // getResourceName gives the full package:type/entry name, which is clearer in the message than
    // the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
