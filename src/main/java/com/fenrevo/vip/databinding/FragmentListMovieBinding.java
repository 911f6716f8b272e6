/*
 * Binds the fragment_list_movie layout, a FrameLayout root around one RecyclerView, into a holder
 * with final fields. Both inflate paths finish in bind, which locates list_movies under the root.
 * When list_movies is missing, bind raises a NullPointerException naming the id.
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

public final class FragmentListMovieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listMovies;

  private FragmentListMovieBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listMovies) {
    this.rootView = rootView;
    this.listMovies = listMovies;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching waits for the flag below.
    // With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_list_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMovieBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.list_movies;
      RecyclerView listMovies = ViewBindings.findChildViewById(rootView, id);
      // There is only one lookup. If list_movies is found the holder can be built; if not, id
      // still holds R.id.list_movies for the message.
      if (listMovies == null) {
        break missingId;
      }

      return new FragmentListMovieBinding((FrameLayout) rootView, listMovies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
