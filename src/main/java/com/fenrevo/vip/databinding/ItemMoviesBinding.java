/*
 * Binds the item_movies layout: a CardView root with three required children, the TextViews espo
 * and tags and the ImageView image_slider. bind checks them in that order and returns a full
 * binding only when all three are found; the first missing one ends the search and is named in a
 * NullPointerException.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ItemMoviesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView espo;

  @NonNull
  public final ImageView imageSlider;

  @NonNull
  public final TextView tags;

  private ItemMoviesBinding(@NonNull CardView rootView, @NonNull TextView espo,
      @NonNull ImageView imageSlider, @NonNull TextView tags) {
    this.rootView = rootView;
    this.espo = espo;
    this.imageSlider = imageSlider;
    this.tags = tags;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoviesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // id is updated before each lookup; with espo found but image_slider missing, the break leaves
    // id at R.id.image_slider and tags is not checked.
    missingId: {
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

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // Any root other than a CardView makes this cast throw ClassCastException.
      return new ItemMoviesBinding((CardView) rootView, espo, imageSlider, tags);
    }
    // Reports just the first absent view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
