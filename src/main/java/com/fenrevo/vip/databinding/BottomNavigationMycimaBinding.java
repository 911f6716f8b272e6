/*
 * Holds typed references to the five ImageViews of bottom_navigation_mycima under a LinearLayout
 * root. BottomNavigationMyCima inflates this into itself and keys icHome, icExplore, icButton,
 * icMore and search by codes 1, 2, 3, 4 and 7, so each icon here becomes one tab. bind checks the
 * five ids in field order and throws, naming the first one absent.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class BottomNavigationMycimaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icHome;

  @NonNull
  public final ImageView icExplore;

  @NonNull
  public final ImageView icButton;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView icMore;

  /**
   * Private, so the five icons reach callers only after bind has found all of them.
   */
  private BottomNavigationMycimaBinding(@NonNull LinearLayout rootView, @NonNull ImageView icHome, @NonNull ImageView icExplore, @NonNull ImageView icButton, @NonNull ImageView search, @NonNull ImageView icMore) {
    this.rootView = rootView;
    this.icHome = icHome;
    this.icExplore = icExplore;
    this.icButton = icButton;
    this.search = search;
    this.icMore = icMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationMycimaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationMycimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root. When BottomNavigationMyCima passes itself as
    // parent with attachToParent true, that root is then added below as its child.
    View root = inflater.inflate(R.layout.bottom_navigation_mycima, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationMycimaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // A failed lookup skips the rest, so only the first absent icon is reported.
      id = R.id.ic_home;
      ImageView icHome = ViewBindings.findChildViewById(rootView, id);
      if (icHome == null) {
        break missingId;
      }

      id = R.id.ic_explore;
      ImageView icExplore = ViewBindings.findChildViewById(rootView, id);
      if (icExplore == null) {
        break missingId;
      }

      // ic_button is also the icon id in custem_button; this lookup searches only this layout's
      // tree.
      id = R.id.ic_button;
      ImageView icButton = ViewBindings.findChildViewById(rootView, id);
      if (icButton == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.ic_more;
      ImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new BottomNavigationMycimaBinding((LinearLayout) rootView, icHome, icExplore, icButton, search, icMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
