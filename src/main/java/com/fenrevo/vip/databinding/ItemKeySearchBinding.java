/*
 * Binds the item_key_search layout with a RelativeLayout root. bind looks up three children but
 * requires only the TextView letter; the MaterialCardView and the inner RelativeLayout may be null
 * and are stored as found. A missing letter makes bind throw with its resource name.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrevo.vip.R;

public final class ItemKeySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final MaterialCardView itemCard;

  @Nullable
  public final RelativeLayout itemRelative;

  @NonNull
  public final TextView letter;

  private ItemKeySearchBinding(@NonNull RelativeLayout rootView,
      @Nullable MaterialCardView itemCard, @Nullable RelativeLayout itemRelative,
      @NonNull TextView letter) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.itemRelative = itemRelative;
    this.letter = letter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemKeySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; a true attach flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_key_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeySearchBinding bind(@NonNull View rootView) {
    // Only the letter view is required; on its absence, break out and report its id below.
    int id;
    missingId: {
      // The two optional lookups reassign id but never break, so at the break id can only be
      // R.id.letter.
      id = R.id.itemCard;
      MaterialCardView itemCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.item_relative;
      // A null result is kept as is; the matching field is @Nullable and callers must check it.
      RelativeLayout itemRelative = ViewBindings.findChildViewById(rootView, id);

      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemKeySearchBinding((RelativeLayout) rootView, itemCard, itemRelative, letter);
    }
    // Only reached when letter is absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
