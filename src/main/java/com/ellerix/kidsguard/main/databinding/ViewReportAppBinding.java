package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

/**
 * Binding for view_report_app, a merge layout: its views are inflated into the parent, which is
 * the binding's root.
 */
public final class ViewReportAppBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvItemReportAppTime;

  @NonNull
  public final TextView tvItemReportAppTime;

  private ViewReportAppBinding(@NonNull View rootView, @NonNull CardView cvItemReportAppTime,
      @NonNull TextView tvItemReportAppTime) {
    this.rootView = rootView;
    this.cvItemReportAppTime = cvItemReportAppTime;
    this.tvItemReportAppTime = tvItemReportAppTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportAppBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_report_app, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReportAppBinding bind(@NonNull View rootView) {
    int id = R.id.cv_item_report_app_time;
    CardView cvItemReportAppTime = rootView.findViewById(id);
    if (cvItemReportAppTime != null) {
      id = R.id.tv_item_report_app_time;
      TextView tvItemReportAppTime = rootView.findViewById(id);
      if (tvItemReportAppTime != null) {
        return new ViewReportAppBinding(rootView, cvItemReportAppTime, tvItemReportAppTime);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
