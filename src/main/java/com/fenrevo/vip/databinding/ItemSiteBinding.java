/*
 * Binds item_site, a CardView root with two required children, icDownload and tvName. inflate
 * builds the tree and bind resolves both children by ID. If either child is missing, bind throws
 * instead of returning.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class ItemSiteBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the inflated root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icDownload;

  @NonNull
  public final TextView tvName;

  private ItemSiteBinding(@NonNull CardView rootView, @NonNull ImageView icDownload,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icDownload = icDownload;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteBinding bind(@NonNull View rootView) {
    int id;
    // ic_download is checked before tv_name. If both are missing, the message names ic_download,
    // since the first failure breaks out.
    missingId: {
      id = R.id.ic_download;
      ImageView icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a CardView throws
      // ClassCastException.
      return new ItemSiteBinding((CardView) rootView, icDownload, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
