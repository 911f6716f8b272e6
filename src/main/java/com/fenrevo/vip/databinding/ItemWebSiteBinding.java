/*
 * Wraps the item_web_site layout in a binding: both inflate overloads build the view tree and pass
 * its root to bind, which looks up the tv_name_web text view and stores it with the CardView root.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ItemWebSiteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvNameWeb;

  private ItemWebSiteBinding(@NonNull CardView rootView, @NonNull TextView tvNameWeb) {
    this.rootView = rootView;
    this.tvNameWeb = tvNameWeb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so the root handed to bind is
    // the layout's own root; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_web_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebSiteBinding bind(@NonNull View rootView) {
    // On a missing view, throws with the resource name of its id.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, which the
    // code below reports.
    missingId: {
      id = R.id.tv_name_web;
      TextView tvNameWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWeb == null) {
        break missingId;
      }

      return new ItemWebSiteBinding((CardView) rootView, tvNameWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
