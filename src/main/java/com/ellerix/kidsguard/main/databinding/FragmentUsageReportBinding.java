/*
 * Holds typed references to the ten required views of the fragment_usage_report layout, among them
 * a BarChart from the charting library and the project's MaxHeightRecyclerView. inflate creates
 * the tree from the layout, and bind resolves each view by id in declaration order. A binding
 * therefore exists only when all ten were found under a root that is a NestedScrollView. The
 * fields are final and public, so callers can read the views but not replace them, and getRoot
 * exposes the scroll view itself.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.ellerix.kidsguard.base.view.MaxHeightRecyclerView;
import com.ellerix.kidsguard.main.R;

public final class FragmentUsageReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final CardView cvUsageReportChartWeekly;

  @NonNull
  public final FrameLayout flUsageReportChartWeekly;

  /**
   * Typed as ConstraintLayout despite the ll prefix; the view carrying ll_usage_report_chart must
   * be a ConstraintLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llUsageReportChart;

  @NonNull
  public final LinearLayout llUsageReportChartWeekly;

  @NonNull
  public final LinearLayout llUsageReportWeeklyHint;

  /**
   * The project's own list class; any other class under rv_usage_report_list fails the implicit
   * cast in bind.
   */
  @NonNull
  public final MaxHeightRecyclerView rvUsageReportList;

  @NonNull
  public final TextView tvUsageReportChartWeeklyTotal;

  @NonNull
  public final TextView tvUsageReportChartWeeklyTotalContent;

  @NonNull
  public final TextView tvUsageReportWeeklyHint;

  private FragmentUsageReportBinding(@NonNull NestedScrollView rootView,
      @NonNull BarChart barChart, @NonNull CardView cvUsageReportChartWeekly,
      @NonNull FrameLayout flUsageReportChartWeekly, @NonNull ConstraintLayout llUsageReportChart,
      @NonNull LinearLayout llUsageReportChartWeekly,
      @NonNull LinearLayout llUsageReportWeeklyHint,
      @NonNull MaxHeightRecyclerView rvUsageReportList,
      @NonNull TextView tvUsageReportChartWeeklyTotal,
      @NonNull TextView tvUsageReportChartWeeklyTotalContent,
      @NonNull TextView tvUsageReportWeeklyHint) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.cvUsageReportChartWeekly = cvUsageReportChartWeekly;
    this.flUsageReportChartWeekly = flUsageReportChartWeekly;
    this.llUsageReportChart = llUsageReportChart;
    this.llUsageReportChartWeekly = llUsageReportChartWeekly;
    this.llUsageReportWeeklyHint = llUsageReportWeeklyHint;
    this.rvUsageReportList = rvUsageReportList;
    this.tvUsageReportChartWeeklyTotal = tvUsageReportChartWeeklyTotal;
    this.tvUsageReportChartWeeklyTotalContent = tvUsageReportChartWeeklyTotalContent;
    this.tvUsageReportWeeklyHint = tvUsageReportWeeklyHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; if attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_usage_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageReportBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null leaves this block with id still set to that view's id,
    // and nothing later in the order is checked.
    missingId: {
      id = R.id.barChart;
      // findViewById takes its type from the assignment, so a view with this id but of another
      // class throws ClassCastException here instead of producing a null result.
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.cv_usage_report_chart_weekly;
      CardView cvUsageReportChartWeekly = rootView.findViewById(id);
      if (cvUsageReportChartWeekly == null) {
        break missingId;
      }

      id = R.id.fl_usage_report_chart_weekly;
      FrameLayout flUsageReportChartWeekly = rootView.findViewById(id);
      if (flUsageReportChartWeekly == null) {
        break missingId;
      }

      id = R.id.ll_usage_report_chart;
      ConstraintLayout llUsageReportChart = rootView.findViewById(id);
      if (llUsageReportChart == null) {
        break missingId;
      }

      id = R.id.ll_usage_report_chart_weekly;
      LinearLayout llUsageReportChartWeekly = rootView.findViewById(id);
      if (llUsageReportChartWeekly == null) {
        break missingId;
      }

      id = R.id.ll_usage_report_weekly_hint;
      LinearLayout llUsageReportWeeklyHint = rootView.findViewById(id);
      if (llUsageReportWeeklyHint == null) {
        break missingId;
      }

      id = R.id.rv_usage_report_list;
      MaxHeightRecyclerView rvUsageReportList = rootView.findViewById(id);
      if (rvUsageReportList == null) {
        break missingId;
      }

      id = R.id.tv_usage_report_chart_weekly_total;
      TextView tvUsageReportChartWeeklyTotal = rootView.findViewById(id);
      if (tvUsageReportChartWeeklyTotal == null) {
        break missingId;
      }

      id = R.id.tv_usage_report_chart_weekly_total_content;
      TextView tvUsageReportChartWeeklyTotalContent = rootView.findViewById(id);
      if (tvUsageReportChartWeeklyTotalContent == null) {
        break missingId;
      }

      id = R.id.tv_usage_report_weekly_hint;
      TextView tvUsageReportWeeklyHint = rootView.findViewById(id);
      if (tvUsageReportWeeklyHint == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentUsageReportBinding((NestedScrollView) rootView, barChart,
          cvUsageReportChartWeekly, flUsageReportChartWeekly, llUsageReportChart,
          llUsageReportChartWeekly, llUsageReportWeeklyHint, rvUsageReportList,
          tvUsageReportChartWeeklyTotal, tvUsageReportChartWeeklyTotalContent,
          tvUsageReportWeeklyHint);
    }
    // Example: with only tv_usage_report_weekly_hint absent, nine lookups succeed, id holds
    // R.id.tv_usage_report_weekly_hint, and the message ends with its full name in
    // package:id/tv_usage_report_weekly_hint form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
