/*
 * Holds a typed reference to the one required child of bottom_dialog_xm_player, a TextView with id
 * btn_download, under a LinearLayout root. bind throws naming btn_download if it is absent, so the
 * binding always holds it.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class BottomDialogXmPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDownload;

  /**
   * Private, so instances come only from bind.
   */
  private BottomDialogXmPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDownload) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogXmPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogXmPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root for bind to search, not the parent; the parent still
    // supplies layout params, and attaching follows only when asked.
    View root = inflater.inflate(R.layout.bottom_dialog_xm_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogXmPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // The same id is also a TextView in dailog_not_found; each binding looks it up only in its
      // own tree.
      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new BottomDialogXmPlayerBinding((LinearLayout) rootView, btnDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
