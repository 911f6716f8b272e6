/*
 * Gives typed access to the back ImageView, the rvWebSite list and the title text of the
 * activity_settings_tv layout, rooted in a ConstraintLayout. inflate builds the tree and passes it
 * to bind, which needs all three ids. It throws a NullPointerException naming the first one that
 * is missing and otherwise returns a binding holding all three.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ActivitySettingsTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rvWebSite;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this; it stores the references unchecked.
   */
  private ActivitySettingsTvBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView rvWebSite, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.rvWebSite = rvWebSite;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below keeps root the layout's own top view; a null
    // parent skips layout params.
    View root = inflater.inflate(R.layout.activity_settings_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups run in the order back, rvWebSite, title; if back is present but rvWebSite is
   * not, title is never searched.
   */
  @NonNull
  public static ActivitySettingsTvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rvWebSite;
      RecyclerView rvWebSite = ViewBindings.findChildViewById(rootView, id);
      if (rvWebSite == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivitySettingsTvBinding((ConstraintLayout) rootView, back, rvWebSite, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
