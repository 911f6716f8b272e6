/*
 * Binds the item_word_tv layout, whose RelativeLayout root also serves as the itemRelative field
 * and which must contain a letter text view. inflate builds the tree and hands its root to bind,
 * and bind fails with a NullPointerException naming the id when letter is missing.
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

import com.fenrevo.vip.R;

public final class ItemWordTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemRelative;

  @NonNull
  public final TextView letter;

  private ItemWordTvBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRelative, @NonNull TextView letter) {
    this.rootView = rootView;
    this.itemRelative = itemRelative;
    this.letter = letter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent only supplies layout
    // params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_word_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTvBinding bind(@NonNull View rootView) {
    // On a missing view, throws with the resource name of its id.
    int id;
    missingId: {
      // itemRelative needs no id lookup: it is the root cast to RelativeLayout, so itemRelative
      // and getRoot() return the same object.
      RelativeLayout itemRelative = (RelativeLayout) rootView;

      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      return new ItemWordTvBinding((RelativeLayout) rootView, itemRelative, letter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
