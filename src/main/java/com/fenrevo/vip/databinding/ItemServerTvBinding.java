/*
 * Binds item_server_tv, a RelativeLayout root with a single required TextView,
 * sessionTextRelative. bind throws a NullPointerException naming the ID when that view is missing.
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

public final class ItemServerTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sessionTextRelative;

  private ItemServerTvBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sessionTextRelative) {
    this.rootView = rootView;
    this.sessionTextRelative = sessionTextRelative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root joins it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_server_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerTvBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup, so a break leaves it naming session_text_relative for the
    // message below.
    missingId: {
      id = R.id.session_text_relative;
      TextView sessionTextRelative = ViewBindings.findChildViewById(rootView, id);
      if (sessionTextRelative == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemServerTvBinding((RelativeLayout) rootView, sessionTextRelative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
