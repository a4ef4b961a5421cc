/*
 * Binds the item_installed_app_title layout, a LinearLayout with a checkbox, a group-name text and
 * a line view, to final typed fields. Both inflate overloads inflate without attaching, optionally
 * add the root to the parent, and hand it to bind. bind either returns a binding with all three
 * children or throws naming the first one it could not find.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;

public final class ItemInstalledAppTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbbInstalledApp;

  @NonNull
  public final TextView tvInstalledAppGroupName;

  @NonNull
  public final View vLine;

  private ItemInstalledAppTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbbInstalledApp, @NonNull TextView tvInstalledAppGroupName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.cbbInstalledApp = cbbInstalledApp;
    this.tvInstalledAppGroupName = tvInstalledAppGroupName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstalledAppTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstalledAppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params without attaching. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_installed_app_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstalledAppTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // Lookups run in a fixed order, and each search also covers rootView itself, so the first
      // missing id decides the error.
      id = R.id.cbb_installed_app;
      CheckBox cbbInstalledApp = rootView.findViewById(id);
      if (cbbInstalledApp == null) {
        break missingId;
      }

      id = R.id.tv_installed_app_group_name;
      TextView tvInstalledAppGroupName = rootView.findViewById(id);
      if (tvInstalledAppGroupName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null; a root of another type throws
      // ClassCastException here.
      return new ItemInstalledAppTitleBinding((LinearLayout) rootView, cbbInstalledApp,
          tvInstalledAppGroupName, vLine);
    }
    // Example: a layout without tv_installed_app_group_name leaves id set to that resource, and
    // the exception text ends with its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
