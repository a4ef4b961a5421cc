/*
 * Binds the real-time location screen: a Mapbox map, a title area with back and refresh icons, and
 * a bottom panel with the last-known address and date plus a most-visited list. All seventeen
 * child views are required. bind looks each one up once and stores it in a final field, and builds
 * the binding only after every lookup succeeds, so a returned instance never holds a null view.
 * The binding holds no data and registers no listeners; it only exposes views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.map.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class ActivityRealTimeLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnRefresh and btnRefreshBg are separate ImageViews with their own IDs, and both must exist in
   * the layout.
   */
  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnRefreshBg;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlLast;

  @NonNull
  public final RecyclerView rvMost;

  /**
   * Declared as a plain View, so its widget class in the layout can change without touching this
   * field.
   */
  @NonNull
  public final View tagView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMostTitle;

  /**
   * tvTitle and tvTitle2 must be InterBlackTextView in the layout. findViewById is generic, so a
   * different class under these IDs fails with ClassCastException during bind rather than with the
   * missing-ID error.
   */
  @NonNull
  public final InterBlackTextView tvTitle;

  @NonNull
  public final InterBlackTextView tvTitle2;

  /**
   * Private, reachable only from bind once all seventeen views are confirmed non-null.
   */
  private ActivityRealTimeLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnRefresh, @NonNull ImageView btnRefreshBg,
      @NonNull ConstraintLayout clBottomView, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivGps, @NonNull MapView mapView, @NonNull RelativeLayout rlLast,
      @NonNull RecyclerView rvMost, @NonNull View tagView, @NonNull TextView tvAddress,
      @NonNull TextView tvDate, @NonNull TextView tvLastTitle, @NonNull TextView tvMore,
      @NonNull TextView tvMostTitle, @NonNull InterBlackTextView tvTitle,
      @NonNull InterBlackTextView tvTitle2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.btnRefreshBg = btnRefreshBg;
    this.clBottomView = clBottomView;
    this.clTitle = clTitle;
    this.ivGps = ivGps;
    this.mapView = mapView;
    this.rlLast = rlLast;
    this.rvMost = rvMost;
    this.tagView = tagView;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvLastTitle = tvLastTitle;
    this.tvMore = tvMore;
    this.tvMostTitle = tvMostTitle;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTimeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. A true value with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_real_time_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeLocationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id holding the view that was not found. With
    // seventeen ordered checks, only the first missing view is reported, even if several are
    // absent.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_refresh_bg;
      ImageView btnRefreshBg = rootView.findViewById(id);
      if (btnRefreshBg == null) {
        break missingId;
      }

      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = rootView.findViewById(id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_gps;
      ImageView ivGps = rootView.findViewById(id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The map ID is camelCase in the layout, unlike the snake_case IDs around it, so it must
      // match exactly.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_last;
      RelativeLayout rlLast = rootView.findViewById(id);
      if (rlLast == null) {
        break missingId;
      }

      id = R.id.rv_most;
      RecyclerView rvMost = rootView.findViewById(id);
      if (rvMost == null) {
        break missingId;
      }

      id = R.id.tag_view;
      // Accepts any view class because the field type is View.
      View tagView = rootView.findViewById(id);
      if (tagView == null) {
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

      id = R.id.tv_last_title;
      TextView tvLastTitle = rootView.findViewById(id);
      if (tvLastTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_most_title;
      TextView tvMostTitle = rootView.findViewById(id);
      if (tvMostTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      InterBlackTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      // This is the last check. Passing it means every field below is non-null.
      InterBlackTextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityRealTimeLocationBinding((ConstraintLayout) rootView, btnBack, btnRefresh,
          btnRefreshBg, clBottomView, clTitle, ivGps, mapView, rlLast, rvMost, tagView, tvAddress,
          tvDate, tvLastTitle, tvMore, tvMostTitle, tvTitle, tvTitle2);
    }
    // Reached only through a break. The numeric ID is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
