/*
 * Wraps the settings layout: a FrameLayout root holding one RecyclerView with id rvWebSite. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up the child and throws if
 * it is absent, so every instance holds both views.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvWebSite;

  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvWebSite) {
    this.rootView = rootView;
    this.rvWebSite = rvWebSite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so root still gets the parent's layout
    // params while the add happens below; passing true would make inflate return the parent rather
    // than the layout root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.rvWebSite;
      RecyclerView rvWebSite = ViewBindings.findChildViewById(rootView, id);
      if (rvWebSite == null) {
        break missingId;
      }

      // Casts the root without a check, so binding a view whose root is not a FrameLayout throws
      // ClassCastException.
      return new FragmentSettingsBinding((FrameLayout) rootView, rvWebSite);
    }
    // Reached only through the break; getResourceName gives the full name, such as
    // com.fenrevo.vip:id/rvWebSite, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
