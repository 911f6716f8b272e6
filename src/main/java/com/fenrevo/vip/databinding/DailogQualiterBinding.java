/*
 * Connects the dailog_qualiter layout to a typed holder. inflate builds the view tree and passes
 * its root to bind, which finds the one RecyclerView by id and stores it with the root in final
 * fields. Code that uses the dialog reads rvQualiter and getRoot instead of searching the views
 * itself.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class DailogQualiterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQualiter;

  private DailogQualiterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvQualiter) {
    this.rootView = rootView;
    this.rvQualiter = rvQualiter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogQualiterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogQualiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build layout params that fit it. Attaching is left
    // to the next step, so calling with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dailog_qualiter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogQualiterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.rv_qualiter;
      RecyclerView rvQualiter = ViewBindings.findChildViewById(rootView, id);
      if (rvQualiter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DailogQualiterBinding((LinearLayout) rootView, rvQualiter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
