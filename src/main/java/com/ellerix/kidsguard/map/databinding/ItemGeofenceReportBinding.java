/*
 * Binds a geofence report row whose ConstraintLayout root holds an icon, a RelativeLayout
 * container, and entered, left and time texts. Both inflate overloads end in bind. bind requires
 * all five children and fails with the resource name of the first missing ID. The binding only
 * holds references; filling in the texts is up to whoever uses it.
 */
package com.ellerix.kidsguard.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.map.R;

public final class ItemGeofenceReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWith;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvEntered;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTime;

  private ItemGeofenceReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWith,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvEntered, @NonNull TextView tvLeft,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivWith = ivWith;
    this.rlItem = rlItem;
    this.tvEntered = tvEntered;
    this.tvLeft = tvLeft;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeofenceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeofenceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the row root; the parent, when present, only
    // provides layout params here.
    View root = inflater.inflate(R.layout.item_geofence_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeofenceReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order inside this labeled block, and any null result jumps past the
    // return to the exception.
    missingId: {
      id = R.id.iv_with;
      ImageView ivWith = rootView.findViewById(id);
      if (ivWith == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_entered;
      TextView tvEntered = rootView.findViewById(id);
      if (tvEntered == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      // The info-window binding looks up the same ID name. Because findViewById searches only
      // within rootView's subtree, reusing the name across layouts does not clash.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; any other root type throws here.
      return new ItemGeofenceReportBinding((ConstraintLayout) rootView, ivWith, rlItem, tvEntered,
          tvLeft, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
