/*
 * Binds the pop_item_navigation layout, which exposes no child views: the binding holds only the
 * LinearLayout root, and inflate passes that root straight to bind.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrevo.vip.R;

public final class PopItemNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopItemNavigationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopItemNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopItemNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_item_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopItemNavigationBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null but checked anyway, so a null root throws here instead
    // of producing a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; the cast throws ClassCastException if the root is not a
    // LinearLayout.
    return new PopItemNavigationBinding((LinearLayout) rootView);
  }
}
