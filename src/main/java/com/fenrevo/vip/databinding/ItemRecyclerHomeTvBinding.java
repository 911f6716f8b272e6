/*
 * Binds item_recycler_home_tv, a LinearLayout-rooted row whose required children are more, movies
 * and name. inflate creates the view tree and hands it to bind, which resolves each child by ID.
 * If any child is absent, bind throws instead of returning a partial binding. Unlike the home row
 * binding above, it has no rl_tool field.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ItemRecyclerHomeTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RecyclerView movies;

  @NonNull
  public final TextView name;

  private ItemRecyclerHomeTvBinding(@NonNull LinearLayout rootView, @NonNull ImageView more,
      @NonNull RecyclerView movies, @NonNull TextView name) {
    this.rootView = rootView;
    this.more = more;
    this.movies = movies;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHomeTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerHomeTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters; the root is attached only by the addView call that
    // follows.
    View root = inflater.inflate(R.layout.item_recycler_home_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerHomeTvBinding bind(@NonNull View rootView) {
    int id;
    // The three required lookups run in field order, and each writes its ID to id before
    // searching. The first one that fails breaks here with that ID.
    missingId: {
      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.movies;
      RecyclerView movies = ViewBindings.findChildViewById(rootView, id);
      if (movies == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemRecyclerHomeTvBinding((LinearLayout) rootView, more, movies, name);
    }
    // Only reached by a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
