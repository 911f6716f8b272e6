/*
 * Binds the item_espo_image layout: a LinearLayout root and one required ImageView, image_espo.
 * Both inflate overloads feed bind, which either returns the binding or throws naming the missing
 * view.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ItemEspoImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEspo;

  private ItemEspoImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageEspo) {
    this.rootView = rootView;
    this.imageEspo = imageEspo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemEspoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEspoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and adding to it happens separately; passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_espo_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEspoImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the error below,
    // with id still set to image_espo.
    missingId: {
      id = R.id.image_espo;
      ImageView imageEspo = ViewBindings.findChildViewById(rootView, id);
      if (imageEspo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else ClassCastException.
      return new ItemEspoImageBinding((LinearLayout) rootView, imageEspo);
    }
    // The resource name makes the NullPointerException message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
