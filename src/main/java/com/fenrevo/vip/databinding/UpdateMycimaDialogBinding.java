/*
 * Binds an update dialog layout: a ConstraintLayout root with an image view named
 * animationViewMore, a btn_download text view and a title text view. inflate builds the tree and
 * passes the root to bind, which fetches the three children in a fixed order and stores them as
 * public final fields. Any missing child aborts binding with a NullPointerException naming its id.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class UpdateMycimaDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationViewMore;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView title;

  private UpdateMycimaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationViewMore, @NonNull TextView btnDownload, @NonNull TextView title) {
    this.rootView = rootView;
    this.animationViewMore = animationViewMore;
    this.btnDownload = btnDownload;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateMycimaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateMycimaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout root; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.update_mycima_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateMycimaDialogBinding bind(@NonNull View rootView) {
    // On a missing view, throws with the resource name of its id.
    int id;
    missingId: {
      // The checks run in order animationViewMore, btn_download, title, and id is overwritten
      // before each one; if btn_download and title are both absent, only btn_download is reported.
      id = R.id.animationViewMore;
      ImageView animationViewMore = ViewBindings.findChildViewById(rootView, id);
      if (animationViewMore == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new UpdateMycimaDialogBinding((ConstraintLayout) rootView, animationViewMore,
          btnDownload, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
