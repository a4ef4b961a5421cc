/*
 * Gives typed access to the views of the item_installed_app layout, so callers avoid repeated id
 * lookups. Both inflate overloads end in bind, which searches the inflated tree by id. bind builds
 * the object only after every required child is found, and throws otherwise. The constructor is
 * private, so instances come only from inflate or bind, and each final field keeps the view it was
 * bound to.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;

public final class ItemInstalledAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbbInstalledApp;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivInstalledApp;

  @NonNull
  public final TextView tvInstalledAppName;

  @NonNull
  public final View vLine;

  private ItemInstalledAppBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbbInstalledApp,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivInstalledApp,
      @NonNull TextView tvInstalledAppName, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbbInstalledApp = cbbInstalledApp;
    this.clItem = clItem;
    this.ivInstalledApp = ivInstalledApp;
    this.tvInstalledAppName = tvInstalledAppName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstalledAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against. Use the three-argument form when the row goes into a list or other parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstalledAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; it is given parent only so it can build the root's layout
    // params, and the add happens separately below. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_installed_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstalledAppBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.cbb_installed_app;
      CheckBox cbbInstalledApp = rootView.findViewById(id);
      if (cbbInstalledApp == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_installed_app;
      ImageView ivInstalledApp = rootView.findViewById(id);
      if (ivInstalledApp == null) {
        break missingId;
      }

      id = R.id.tv_installed_app_name;
      TextView tvInstalledAppName = rootView.findViewById(id);
      if (tvInstalledAppName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with a missing-id message.
      return new ItemInstalledAppBinding((LinearLayout) rootView, cbbInstalledApp, clItem,
          ivInstalledApp, tvInstalledAppName, vLine);
    }
    // Example: if cl_item and v_line are both absent, id still holds R.id.cl_item, so only that
    // name, in package:type/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
