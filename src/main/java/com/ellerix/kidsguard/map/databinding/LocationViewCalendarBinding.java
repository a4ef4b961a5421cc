/*
 * Binds a calendar layout whose FrameLayout root contains a calendar widget. bind finds the
 * calendar by ID and throws with its resource name if it is absent. The field top is the root
 * itself, so getRoot and top return the same view.
 */
package com.ellerix.kidsguard.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.map.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class LocationViewCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  /**
   * Refers to the same object as rootView, not to a separate child, so no ID lookup is made for
   * it.
   */
  @NonNull
  public final FrameLayout top;

  private LocationViewCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout root that bind casts; attaching is done on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.location_view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationViewCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The dialog calendar binding uses the same ID name; each lookup stays within its own root's
      // tree.
      id = R.id.calendarView;
      MaterialCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // top is the root's own view, so it needs no separate null check once rootView is known to
      // hold the calendar.
      FrameLayout top = (FrameLayout) rootView;

      // Both the root and top pass through the same cast, so a non-FrameLayout root fails here
      // with a ClassCastException.
      return new LocationViewCalendarBinding((FrameLayout) rootView, calendarView, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
