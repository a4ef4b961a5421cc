/*
 * Binds the location history screen, which pairs a Mapbox MapView with a calendar, a date label,
 * arrow and enlarge icons, and a history list. Unlike the geofence screens, it has its own back
 * button and title TextView instead of an included title binding, so every field is a direct view.
 * bind resolves all ten child views in declaration order and throws on the first missing one.
 * inflate only adds the step of creating the root.
 */
package com.ellerix.kidsguard.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.map.R;
import com.ellerix.kidsguard.map.view.LocationCalendarView;
import com.mapbox.mapboxsdk.maps.MapView;

public final class ActivityLocationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LocationCalendarView calendarView;

  @NonNull
  public final ImageView ivGpsArrowL;

  @NonNull
  public final ImageView ivGpsArrowR;

  @NonNull
  public final ImageView ivGpsEnlarge;

  /**
   * Only found and stored here; this binding makes no map lifecycle calls.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Typed as a plain View, so any widget class under this ID is accepted.
   */
  @NonNull
  public final View tagView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ActivityLocationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LocationCalendarView calendarView,
      @NonNull ImageView ivGpsArrowL, @NonNull ImageView ivGpsArrowR,
      @NonNull ImageView ivGpsEnlarge, @NonNull MapView mapView, @NonNull RecyclerView rvHistory,
      @NonNull View tagView, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.calendarView = calendarView;
    this.ivGpsArrowL = ivGpsArrowL;
    this.ivGpsArrowR = ivGpsArrowR;
    this.ivGpsEnlarge = ivGpsEnlarge;
    this.mapView = mapView;
    this.rvHistory = rvHistory;
    this.tagView = tagView;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attachment happens below only when requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A null result breaks out with id pointing at the
    // missing view. Later views are not checked once one fails.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      LocationCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_gps_arrow_l;
      ImageView ivGpsArrowL = rootView.findViewById(id);
      if (ivGpsArrowL == null) {
        break missingId;
      }

      id = R.id.iv_gps_arrow_r;
      ImageView ivGpsArrowR = rootView.findViewById(id);
      if (ivGpsArrowR == null) {
        break missingId;
      }

      id = R.id.iv_gps_enlarge;
      ImageView ivGpsEnlarge = rootView.findViewById(id);
      if (ivGpsEnlarge == null) {
        break missingId;
      }

      // This resource ID is camelCase in the layout, unlike the others, so renaming it there means
      // updating this reference.
      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tag_view;
      View tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root must also be a ConstraintLayout or
      // the cast throws.
      return new ActivityLocationHistoryBinding((ConstraintLayout) rootView, btnBack, calendarView,
          ivGpsArrowL, ivGpsArrowR, ivGpsEnlarge, mapView, rvHistory, tagView, tvDate, tvTitle);
    }
    // Turns the last attempted ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
