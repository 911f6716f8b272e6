/*
 * Binds the item_espo layout. inflate builds the view tree and hands it to bind, which looks up
 * four child views by id and stores them with the RelativeLayout root. No lookup result is
 * checked, so the binding is built even when some of these views are absent from the layout, and
 * callers must null-check each public field before using it.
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

public final class ItemEspoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final MaterialCardView itemCard;

  @Nullable
  public final RelativeLayout itemRelative;

  @Nullable
  public final TextView sessionText;

  @Nullable
  public final TextView sessionTextRelative;

  private ItemEspoBinding(@NonNull RelativeLayout rootView, @Nullable MaterialCardView itemCard,
      @Nullable RelativeLayout itemRelative, @Nullable TextView sessionText,
      @Nullable TextView sessionTextRelative) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.itemRelative = itemRelative;
    this.sessionText = sessionText;
    this.sessionTextRelative = sessionTextRelative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemEspoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEspoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; when attachToParent
    // is true the view is added below, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_espo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEspoBinding bind(@NonNull View rootView) {
    // All child views are optional here and may be null.
    MaterialCardView itemCard = ViewBindings.findChildViewById(rootView, R.id.item_card);
    RelativeLayout itemRelative = ViewBindings.findChildViewById(rootView, R.id.item_relative);
    TextView sessionText = ViewBindings.findChildViewById(rootView, R.id.session_text);
    TextView sessionTextRelative = ViewBindings.findChildViewById(rootView, R.id.session_text_relative);

    // The root has to be a RelativeLayout, or this cast throws ClassCastException before any field
    // is stored.
    return new ItemEspoBinding((RelativeLayout) rootView, itemCard, itemRelative, sessionText,
        sessionTextRelative);
  }
}
