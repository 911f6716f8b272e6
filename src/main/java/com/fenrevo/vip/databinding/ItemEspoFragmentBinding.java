/*
 * Binds the item_espo_fragment layout, a CardView root holding one required TextView. inflate
 * passes the new tree to bind, which returns a binding only when name_espo is found and otherwise
 * throws with that view's resource name.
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

public final class ItemEspoFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView nameEspo;

  private ItemEspoFragmentBinding(@NonNull CardView rootView, @NonNull TextView nameEspo) {
    this.rootView = rootView;
    this.nameEspo = nameEspo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemEspoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEspoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_espo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEspoFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // id keeps the last id looked up, so after the break it names the view that was not found.
    missingId: {
      id = R.id.name_espo;
      TextView nameEspo = ViewBindings.findChildViewById(rootView, id);
      if (nameEspo == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new ItemEspoFragmentBinding((CardView) rootView, nameEspo);
    }
    // getResourceName turns the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
