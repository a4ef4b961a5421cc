/*
 * Binds a layout that consists of a single TextView, so the root and tvName are the same view and
 * no ID lookup is needed. inflate creates that view and passes it to bind, which only null-checks
 * the root and casts it.
 */
package com.ellerix.kidsguard.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.map.R;

public final class ItemGeofenceSearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemGeofenceSearchBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeofenceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeofenceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_geofence_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeofenceSearchBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only place a null root is rejected.
    // Without it, casting null would pass and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself; the cast throws a ClassCastException if the layout root is
    // any other view type.
    TextView tvName = (TextView) rootView;

    return new ItemGeofenceSearchBinding((TextView) rootView, tvName);
  }
}
