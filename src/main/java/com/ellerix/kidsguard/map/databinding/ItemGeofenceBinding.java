/*
 * Binds the row layout of a geofence list: a delete checkbox, an icon, a second icon named
 * ivNotVip, and name, address and report texts, all under a ConstraintLayout root. inflate creates
 * the row, optionally adds it to a parent, and delegates to bind. bind finds all six children by
 * ID and builds the binding only if each one exists. A missing child causes a NullPointerException
 * that carries that child's resource name.
 */
package com.ellerix.kidsguard.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.map.R;

public final class ItemGeofenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageView ivGeofenceIcon;

  @NonNull
  public final ImageView ivNotVip;

  @NonNull
  public final TextView tvGeofenceAddress;

  @NonNull
  public final TextView tvGeofenceName;

  @NonNull
  public final TextView tvSeeReport;

  private ItemGeofenceBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDelete,
      @NonNull ImageView ivGeofenceIcon, @NonNull ImageView ivNotVip,
      @NonNull TextView tvGeofenceAddress, @NonNull TextView tvGeofenceName,
      @NonNull TextView tvSeeReport) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ivGeofenceIcon = ivGeofenceIcon;
    this.ivNotVip = ivNotVip;
    this.tvGeofenceAddress = tvGeofenceAddress;
    this.tvGeofenceName = tvGeofenceName;
    this.tvSeeReport = tvSeeReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout params from that parent
   * without adding it. Passing true also adds the row and requires a non-null parent.
   */
  @NonNull
  public static ItemGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root, not the parent, for bind to
    // cast.
    View root = inflater.inflate(R.layout.item_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeofenceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is followed by a null check. The first check that fails breaks out with id still
    // set to that child's ID.
    missingId: {
      id = R.id.cb_delete;
      CheckBox cbDelete = rootView.findViewById(id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.iv_geofence_icon;
      ImageView ivGeofenceIcon = rootView.findViewById(id);
      if (ivGeofenceIcon == null) {
        break missingId;
      }

      id = R.id.iv_not_vip;
      ImageView ivNotVip = rootView.findViewById(id);
      if (ivNotVip == null) {
        break missingId;
      }

      id = R.id.tv_geofence_address;
      TextView tvGeofenceAddress = rootView.findViewById(id);
      if (tvGeofenceAddress == null) {
        break missingId;
      }

      id = R.id.tv_geofence_name;
      TextView tvGeofenceName = rootView.findViewById(id);
      if (tvGeofenceName == null) {
        break missingId;
      }

      id = R.id.tv_see_report;
      TextView tvSeeReport = rootView.findViewById(id);
      if (tvSeeReport == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must also be a ConstraintLayout for
      // this cast to pass.
      return new ItemGeofenceBinding((ConstraintLayout) rootView, cbDelete, ivGeofenceIcon, ivNotVip,
          tvGeofenceAddress, tvGeofenceName, tvSeeReport);
    }
    // getResourceName produces a name such as package:id/cb_delete, so the message identifies the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
