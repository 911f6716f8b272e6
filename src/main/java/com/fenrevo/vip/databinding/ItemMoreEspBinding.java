/*
 * Binds the item_more_esp layout: a CardView root that must contain the TextView
 * session_text_relative. inflate builds the tree and bind either returns the binding or throws a
 * NullPointerException naming the absent view.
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

public final class ItemMoreEspBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView sessionTextRelative;

  private ItemMoreEspBinding(@NonNull CardView rootView,
      @NonNull TextView sessionTextRelative) {
    this.rootView = rootView;
    this.sessionTextRelative = sessionTextRelative;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemMoreEspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreEspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent contributes layout params only; with
    // attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.item_more_esp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreEspBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // Breaking out of the labeled block skips the return and leaves id set to the view that could
    // not be found.
    missingId: {
      id = R.id.session_text_relative;
      TextView sessionTextRelative = ViewBindings.findChildViewById(rootView, id);
      if (sessionTextRelative == null) {
        break missingId;
      }

      // This cast requires a CardView root and otherwise throws ClassCastException.
      return new ItemMoreEspBinding((CardView) rootView, sessionTextRelative);
    }
    // The id becomes a resource name so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
