/*
 * Binds the item_movies_tv layout to typed view fields. inflate builds the view tree and passes
 * its root to bind, which looks up each child by ID and stores it in a final field. espo,
 * imageSlider and tags are required and cause an exception when they are absent. bgViewSelected,
 * itemCard and itemRelative may come back null. The root must be a RelativeLayout, because bind
 * casts it to one.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrevo.vip.R;

public final class ItemMoviesTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the inflated tree has no bg_view_selected child, so callers must check it before
   * use.
   */
  @Nullable
  public final View bgViewSelected;

  @NonNull
  public final TextView espo;

  @NonNull
  public final ImageView imageSlider;

  @Nullable
  public final MaterialCardView itemCard;

  @Nullable
  public final CardView itemRelative;

  @NonNull
  public final TextView tags;

  private ItemMoviesTvBinding(@NonNull RelativeLayout rootView, @Nullable View bgViewSelected,
      @NonNull TextView espo, @NonNull ImageView imageSlider,
      @Nullable MaterialCardView itemCard, @Nullable CardView itemRelative, @NonNull TextView tags) {
    this.rootView = rootView;
    this.bgViewSelected = bgViewSelected;
    this.espo = espo;
    this.imageSlider = imageSlider;
    this.itemCard = itemCard;
    this.itemRelative = itemRelative;
    this.tags = tags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoviesTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoviesTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it; attaching
    // happens in the next step. So attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_movies_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoviesTvBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first stores its ID in id, so a break leaves id naming the view that
    // was not found. The first missing view stops the search: with espo and tags both absent, the
    // message names espo.
    missingId: {
      // Optional view: not present in every layout variant
      View bgViewSelected = ViewBindings.findChildViewById(rootView, R.id.bg_view_selected);

      id = R.id.espo;
      TextView espo = ViewBindings.findChildViewById(rootView, id);
      if (espo == null) {
        break missingId;
      }

      id = R.id.image_slider;
      ImageView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // These lookups never set id or break, so a missing card leaves its field null instead of
      // throwing.
      MaterialCardView itemCard = ViewBindings.findChildViewById(rootView, R.id.item_card);
      CardView itemRelative = ViewBindings.findChildViewById(rootView, R.id.item_relative);
      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      return new ItemMoviesTvBinding((RelativeLayout) rootView, bgViewSelected, espo, imageSlider,
          itemCard, itemRelative, tags);
    }
    // Reached only through a break; the resource name of the missing ID becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
