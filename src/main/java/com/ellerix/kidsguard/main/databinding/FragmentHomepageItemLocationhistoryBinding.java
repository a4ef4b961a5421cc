/*
 * Wraps the fragment_homepage_item_locationhistory layout with typed fields for eight child views
 * under a ConstraintLayout root, one of them a RecyclerView. inflate turns the layout resource
 * into a view tree and passes its root to bind, which resolves each child by id and calls the
 * private constructor only once all eight are found. An absent child ends bind with a
 * NullPointerException naming its resource id, so no partly filled binding is returned.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class FragmentHomepageItemLocationhistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cvApp;

  @NonNull
  public final LinearLayout llAppHint;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvBindNow;

  @NonNull
  public final TextView tvLocationMore;

  @NonNull
  public final TextView tvNodeviceBind;

  @NonNull
  public final View vBindNowLine;

  /**
   * Takes views bind has already checked for null; keeping it private stops callers from building
   * a binding out of views from different trees.
   */
  private FragmentHomepageItemLocationhistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cvApp, @NonNull LinearLayout llAppHint,
      @NonNull RecyclerView rvLocation, @NonNull TextView tvAppTitle, @NonNull TextView tvBindNow,
      @NonNull TextView tvLocationMore, @NonNull TextView tvNodeviceBind,
      @NonNull View vBindNowLine) {
    this.rootView = rootView;
    this.cvApp = cvApp;
    this.llAppHint = llAppHint;
    this.rvLocation = rvLocation;
    this.tvAppTitle = tvAppTitle;
    this.tvBindNow = tvBindNow;
    this.tvLocationMore = tvLocationMore;
    this.tvNodeviceBind = tvNodeviceBind;
    this.vBindNowLine = vBindNowLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageItemLocationhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes in the layout file are not turned into
    // LayoutParams and the caller must set parameters when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageItemLocationhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root while still letting the parent
    // generate matching layout parameters; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_homepage_item_locationhistory, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageItemLocationhistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // A break from this labelled block jumps past the constructor call to the error lines, with id
    // still holding the lookup that came back null.
    missingId: {
      // Order decides which id is reported when several are absent: if cv_app and rv_location are
      // both missing, only cv_app appears in the message.
      id = R.id.cv_app;
      RelativeLayout cvApp = rootView.findViewById(id);
      if (cvApp == null) {
        break missingId;
      }

      id = R.id.ll_app_hint;
      LinearLayout llAppHint = rootView.findViewById(id);
      if (llAppHint == null) {
        break missingId;
      }

      id = R.id.rv_location;
      // The implicit cast from the generic findViewById means a non-RecyclerView with this id
      // throws ClassCastException rather than being treated as missing.
      RecyclerView rvLocation = rootView.findViewById(id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_now;
      TextView tvBindNow = rootView.findViewById(id);
      if (tvBindNow == null) {
        break missingId;
      }

      id = R.id.tv_location_more;
      TextView tvLocationMore = rootView.findViewById(id);
      if (tvLocationMore == null) {
        break missingId;
      }

      id = R.id.tv_nodevice_bind;
      TextView tvNodeviceBind = rootView.findViewById(id);
      if (tvNodeviceBind == null) {
        break missingId;
      }

      id = R.id.v_bind_now_line;
      View vBindNowLine = rootView.findViewById(id);
      if (vBindNowLine == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws after all eight
      // lookups have succeeded.
      return new FragmentHomepageItemLocationhistoryBinding((ConstraintLayout) rootView, cvApp,
          llAppHint, rvLocation, tvAppTitle, tvBindNow, tvLocationMore, tvNodeviceBind,
          vBindNowLine);
    }
    // getResourceName gives the package:id/entry form of the failed id, for example ending in
    // id/rv_location, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
