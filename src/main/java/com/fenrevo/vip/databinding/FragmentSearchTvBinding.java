/*
 * Binds the fragment_search_tv layout, a LinearLayout root with one EditText, four TextViews and
 * two RecyclerViews, into a holder of seven final view fields. Both inflate overloads create the
 * tree and pass it to bind, which looks each id up under the root in a fixed order. Any missing id
 * stops bind with a NullPointerException naming it, so a returned holder has all seven views set.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class FragmentSearchTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchTxt;

  /**
   * language, espace, effacer and rechercher share the TextView type, so bind accepts a TextView
   * or any subclass at those ids.
   */
  @NonNull
  public final TextView language;

  @NonNull
  public final TextView espace;

  @NonNull
  public final TextView effacer;

  @NonNull
  public final TextView rechercher;

  @NonNull
  public final RecyclerView recyclerLetter;

  @NonNull
  public final RecyclerView recyclerHistorySearch;

  private FragmentSearchTvBinding(@NonNull LinearLayout rootView, @NonNull EditText searchTxt, @NonNull TextView language, @NonNull TextView espace, @NonNull TextView effacer, @NonNull TextView rechercher, @NonNull RecyclerView recyclerLetter, @NonNull RecyclerView recyclerHistorySearch) {
    this.rootView = rootView;
    this.searchTxt = searchTxt;
    this.language = language;
    this.espace = espace;
    this.effacer = effacer;
    this.rechercher = rechercher;
    this.recyclerLetter = recyclerLetter;
    this.recyclerHistorySearch = recyclerHistorySearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root fitting layout params. The root
    // joins parent only through the addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.search_txt;
      EditText searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        // Lookups run search_txt, language, espace, effacer, rechercher, recycler_letter,
        // recycler_history_search. With only recycler_letter missing, five lookups succeed before
        // it and recycler_history_search is never searched.
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.espace;
      TextView espace = ViewBindings.findChildViewById(rootView, id);
      if (espace == null) {
        break missingId;
      }

      id = R.id.effacer;
      TextView effacer = ViewBindings.findChildViewById(rootView, id);
      if (effacer == null) {
        break missingId;
      }

      id = R.id.rechercher;
      TextView rechercher = ViewBindings.findChildViewById(rootView, id);
      if (rechercher == null) {
        break missingId;
      }

      id = R.id.recycler_letter;
      RecyclerView recyclerLetter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLetter == null) {
        break missingId;
      }

      id = R.id.recycler_history_search;
      RecyclerView recyclerHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistorySearch == null) {
        break missingId;
      }

      // Reached only after all seven non-null checks; the root must be a LinearLayout for this
      // cast.
      return new FragmentSearchTvBinding((LinearLayout) rootView, searchTxt, language, espace, effacer, rechercher, recyclerLetter, recyclerHistorySearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, the message is Missing required view with ID: followed by a name ending in
    // :id/recycler_letter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
