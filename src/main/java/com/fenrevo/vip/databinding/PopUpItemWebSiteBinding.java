/*
 * Binds the pop_up_item_web_site layout, a LinearLayout whose one required child is the
 * web_site_rv RecyclerView. Callers reach the list through webSiteRv after inflate has built the
 * tree and bind has found it; bind throws a NullPointerException naming the id when the list is
 * absent.
 */
package com.fenrevo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrevo.vip.R;

public final class PopUpItemWebSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView webSiteRv;

  private PopUpItemWebSiteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView webSiteRv) {
    this.rootView = rootView;
    this.webSiteRv = webSiteRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpItemWebSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpItemWebSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; attaching happens by addView afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_up_item_web_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpItemWebSiteBinding bind(@NonNull View rootView) {
    // On a missing view, throws with the resource name of its id.
    int id;
    missingId: {
      id = R.id.web_site_rv;
      // findChildViewById returns the type of the assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException rather than reaching the null check.
      RecyclerView webSiteRv = ViewBindings.findChildViewById(rootView, id);
      if (webSiteRv == null) {
        break missingId;
      }

      return new PopUpItemWebSiteBinding((LinearLayout) rootView, webSiteRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
