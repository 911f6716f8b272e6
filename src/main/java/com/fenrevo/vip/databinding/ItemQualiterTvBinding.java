/*
 * Inflates item_qualiter_tv and binds its one required TextView, qualite, under a LinearLayout
 * root. bind fails with an exception naming the ID when qualite is absent.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ItemQualiterTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qualite;

  private ItemQualiterTvBinding(@NonNull LinearLayout rootView, @NonNull TextView qualite) {
    this.rootView = rootView;
    this.qualite = qualite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualiterTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualiterTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_qualiter_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualiterTvBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that the throw after the block can report which view was
    // missing.
    missingId: {
      id = R.id.qualite;
      TextView qualite = ViewBindings.findChildViewById(rootView, id);
      if (qualite == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other type fails this cast.
      return new ItemQualiterTvBinding((LinearLayout) rootView, qualite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
