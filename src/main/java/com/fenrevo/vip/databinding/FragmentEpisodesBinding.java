/*
 * Wraps the fragment_episodes layout: a LinearLayout root with an ImageView, a TextView and a
 * RecyclerView, each found by id during bind and kept in final fields. The inflate methods produce
 * the tree and hand it to bind. Code that shows the layout then uses ivBack, tvName and rvEspo
 * directly.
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

public final class FragmentEpisodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RecyclerView rvEspo;

  private FragmentEpisodesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvName, @NonNull RecyclerView rvEspo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvName = tvName;
    this.rvEspo = rvEspo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent, and the optional addView then attaches it. Calling with attachToParent true and a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        // With iv_back present but tv_name absent, id is R.id.tv_name when the block is left. The
        // message then names tv_name, and rv_espo is never searched.
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.rv_espo;
      RecyclerView rvEspo = ViewBindings.findChildViewById(rootView, id);
      if (rvEspo == null) {
        break missingId;
      }

      return new FragmentEpisodesBinding((LinearLayout) rootView, ivBack, tvName, rvEspo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
