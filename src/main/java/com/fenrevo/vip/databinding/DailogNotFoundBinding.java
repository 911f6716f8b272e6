/*
 * Holds typed references to the title and download TextViews of dailog_not_found under a
 * LinearLayout root. bind looks up title, then btn_download, and throws naming the first one
 * absent, so an instance always has both.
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

public final class DailogNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView btnDownload;

  /**
   * Private, so instances come only from bind.
   */
  private DailogNotFoundBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView btnDownload) {
    this.rootView = rootView;
    this.title = title;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of the parent, which bind needs; the
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.dailog_not_found, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogNotFoundBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // btn_download is also the id in bottom_dialog_xm_player; this lookup sees only this
      // layout's tree.
      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DailogNotFoundBinding((LinearLayout) rootView, title, btnDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
