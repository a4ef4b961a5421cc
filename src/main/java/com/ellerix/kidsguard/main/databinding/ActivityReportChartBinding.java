/*
 * Binds the activity_report_chart layout, a LinearLayout root containing an included title, an
 * inner LinearLayout, a TabLayout and a NoSwipeViewPager, to typed fields. inflate builds the view
 * tree and calls bind, which resolves each id in turn, wraps include_head in a
 * ContentTitleBackBinding, and builds the instance only when all four views exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.main.R;
import com.ellerix.kidsguard.main.view.NoSwipeViewPager;

public final class ActivityReportChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentTitleBackBinding includeHead;

  @NonNull
  public final LinearLayout llReportChart;

  @NonNull
  public final TabLayout tlReportChartFragment;

  /**
   * Typed as NoSwipeViewPager, so the view declared under vp_report_chart_fragment must be that
   * class or a subclass for the lookup's result to be assignable.
   */
  @NonNull
  public final NoSwipeViewPager vpReportChartFragment;

  private ActivityReportChartBinding(@NonNull LinearLayout rootView,
      @NonNull ContentTitleBackBinding includeHead, @NonNull LinearLayout llReportChart,
      @NonNull TabLayout tlReportChartFragment, @NonNull NoSwipeViewPager vpReportChartFragment) {
    this.rootView = rootView;
    this.includeHead = includeHead;
    this.llReportChart = llReportChart;
    this.tlReportChartFragment = tlReportChartFragment;
    this.vpReportChartFragment = vpReportChartFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root is standalone until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the given parent while attaching stays with addView, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.activity_report_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.include_head;
      View includeHead = rootView.findViewById(id);
      if (includeHead == null) {
        break missingId;
      }
      // The nested binding is created as soon as include_head is found, before the tab and pager
      // lookups.
      ContentTitleBackBinding binding_includeHead = ContentTitleBackBinding.bind(includeHead);

      id = R.id.ll_report_chart;
      LinearLayout llReportChart = rootView.findViewById(id);
      if (llReportChart == null) {
        break missingId;
      }

      id = R.id.tl_report_chart_fragment;
      TabLayout tlReportChartFragment = rootView.findViewById(id);
      if (tlReportChartFragment == null) {
        break missingId;
      }

      id = R.id.vp_report_chart_fragment;
      NoSwipeViewPager vpReportChartFragment = rootView.findViewById(id);
      if (vpReportChartFragment == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; other root types throw ClassCastException even after
      // all lookups pass.
      return new ActivityReportChartBinding((LinearLayout) rootView, binding_includeHead,
          llReportChart, tlReportChartFragment, vpReportChartFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
