/*
 * Binds a location-history row whose RelativeLayout root holds a GPS icon, an address text and a
 * date text. Creating it through inflate or through bind runs the same three ID lookups in order.
 * It returns a binding only when all three succeed, and otherwise throws with the resource name of
 * the missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.map.R;

public final class ItemLocationHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The geofence-area screen binding also looks up this ID name; lookups are scoped to this row's
   * tree, so the two do not interfere.
   */
  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  private ItemLocationHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGps,
      @NonNull TextView tvAddress, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivGps = ivGps;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root comes back for bind to cast. Attaching by hand below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_location_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID of the child that failed, and the code after the block
    // reports it.
    missingId: {
      id = R.id.iv_gps;
      ImageView ivGps = rootView.findViewById(id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when the icon, address and date were all found; the root must be a
      // RelativeLayout.
      return new ItemLocationHistoryBinding((RelativeLayout) rootView, ivGps, tvAddress, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
