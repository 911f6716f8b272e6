/*
 * Wraps the item_category layout: a FrameLayout root with a TextView name_category and a plain
 * View selected. inflate creates the tree and hands it to bind. bind looks up each child in turn
 * and builds the binding only if both exist.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameCategory;

  @NonNull
  public final View selected;

  private ItemCategoryBinding(@NonNull FrameLayout rootView, @NonNull TextView nameCategory, @NonNull View selected) {
    this.rootView = rootView;
    this.nameCategory = nameCategory;
    this.selected = selected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached with parent only for layout params; the add below is the caller's
    // choice, and attaching with a null parent throws.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Children are checked in this order, so if both are absent the error names name_category,
      // the first one tried.
      id = R.id.name_category;
      TextView nameCategory = ViewBindings.findChildViewById(rootView, id);
      if (nameCategory == null) {
        break missingId;
      }

      // Reuses id, so at the break it holds whichever lookup failed last.
      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; otherwise the cast throws ClassCastException.
      return new ItemCategoryBinding((FrameLayout) rootView, nameCategory, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
