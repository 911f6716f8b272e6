/*
 * Binds item_session, a RelativeLayout root with one required TextView, sessionText, and two
 * optional containers, itemCard and itemRelative, which may be null. bind looks up all three
 * children, and only a missing sessionText aborts binding.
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

public final class ItemSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the inflated layout has no item_card child.
   */
  @Nullable
  public final MaterialCardView itemCard;

  /**
   * Null when no item_relative child is found.
   */
  @Nullable
  public final RelativeLayout itemRelative;

  @NonNull
  public final TextView sessionText;

  private ItemSessionBinding(@NonNull RelativeLayout rootView,
      @Nullable MaterialCardView itemCard, @Nullable RelativeLayout itemRelative,
      @NonNull TextView sessionText) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.itemRelative = itemRelative;
    this.sessionText = sessionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    // These lookups keep no ID and never throw; absent views simply leave the fields null.
    MaterialCardView itemCard = ViewBindings.findChildViewById(rootView, R.id.item_card);
    RelativeLayout itemRelative = ViewBindings.findChildViewById(rootView, R.id.item_relative);
    // With only one required view, a plain if takes the place of a labelled block, and id still
    // supplies the name for the message.
    int id = R.id.session_text;
    TextView sessionText = ViewBindings.findChildViewById(rootView, id);
    if (sessionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a RelativeLayout.
    return new ItemSessionBinding((RelativeLayout) rootView, itemCard, itemRelative, sessionText);
  }
}
