/*
 * Gives typed access to the geofence report layout: a calendar, two arrow images, an included
 * title bar, a history list inside a swipe-to-refresh container, and a date label. inflate creates
 * the layout and hands it to bind. bind finds each view by ID and builds the instance only when
 * all seven are present; otherwise it throws, naming the first ID that failed.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.map.R;
import com.ellerix.kidsguard.map.view.LocationCalendarView;

public final class ActivityGeofenceReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocationCalendarView calendarView;

  @NonNull
  public final ImageView ivGpsArrowL;

  @NonNull
  public final ImageView ivGpsArrowR;

  /**
   * Wrapped binding for the included title layout, built from the include's root view.
   */
  @NonNull
  public final ContentTitleBackBinding llTitle;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout swHistory;

  @NonNull
  public final TextView tvDate;

  private ActivityGeofenceReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocationCalendarView calendarView, @NonNull ImageView ivGpsArrowL,
      @NonNull ImageView ivGpsArrowR, @NonNull ContentTitleBackBinding llTitle,
      @NonNull RecyclerView rvHistory, @NonNull SwipeRefreshLayout swHistory,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivGpsArrowL = ivGpsArrowL;
    this.ivGpsArrowR = ivGpsArrowR;
    this.llTitle = llTitle;
    this.rvHistory = rvHistory;
    this.swHistory = swHistory;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofenceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofenceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_geofence_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeofenceReportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was not found.
    // Lookups run in declaration order and stop at the first failure.
    missingId: {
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

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Built only after the include's root is confirmed non-null.
      ContentTitleBackBinding binding_llTitle = ContentTitleBackBinding.bind(llTitle);

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.sw_history;
      SwipeRefreshLayout swHistory = rootView.findViewById(id);
      if (swHistory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityGeofenceReportBinding((ConstraintLayout) rootView, calendarView,
          ivGpsArrowL, ivGpsArrowR, binding_llTitle, rvHistory, swHistory, tvDate);
    }
    // Converts the failed ID to its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
