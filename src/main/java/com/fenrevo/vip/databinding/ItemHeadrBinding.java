/*
 * Binds the item_headr layout: a ConstraintLayout root with three required children, an ImageView,
 * a TextView and a RelativeLayout. bind looks them up in order and stops at the first one missing,
 * so an incomplete layout produces one NullPointerException naming that view rather than a partly
 * filled binding.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ItemHeadrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlTool;

  private ItemHeadrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView more,
      @NonNull TextView name, @NonNull RelativeLayout rlTool) {
    this.rootView = rootView;
    this.more = more;
    this.name = name;
    this.rlTool = rlTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemHeadrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation by addView, so the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_headr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadrBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // Each lookup overwrites id before searching; for example, if more is found but name is not,
    // the break leaves id equal to R.id.name and only name is reported, while rl_tool is never
    // looked up.
    missingId: {
      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type.
      return new ItemHeadrBinding((ConstraintLayout) rootView, more, name, rlTool);
    }
    // The reported name is that of the first view that failed, not of every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
