/*
 * Binds item_slider, a ConstraintLayout root with two required children: a DotsIndicator and a
 * ViewPager2. inflate builds the tree and bind resolves both children by ID. If either child is
 * absent, bind throws a NullPointerException that names it, so any returned binding holds both
 * views.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrevo.vip.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * The layout ID of this child is slideVP, so its field name matches the ID exactly.
   */
  @NonNull
  public final ViewPager2 slideVP;

  private ItemSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ViewPager2 slideVP) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.slideVP = slideVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout parameters without attaching it
    // yet.
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    int id;
    // dots_indicator is checked before slideVP, so if both are missing, the message names
    // dots_indicator.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.slideVP;
      ViewPager2 slideVP = ViewBindings.findChildViewById(rootView, id);
      if (slideVP == null) {
        break missingId;
      }

      // Reached only when both children were found; a root of another type fails this cast.
      return new ItemSliderBinding((ConstraintLayout) rootView, dotsIndicator, slideVP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
