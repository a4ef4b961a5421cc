/*
 * Binds a layout whose top view is a MotionLayout to eight typed children, among them a
 * SmartRefreshLayout, a RecyclerView, a CheckBox, a BackToolBar and a ClickSpanTextView. inflate
 * builds the view tree detached, attaches it when asked, and hands it to bind. bind resolves every
 * id before the private constructor runs, so each public field is non-null once an instance
 * exists. getRoot returns the MotionLayout.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.view.BackToolBar;
import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.home.R;
import com.ellerix.kidsguard.pay.view.ClickSpanTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityScreenCaptureBinding implements ViewBinding {
  /**
   * Typed as MotionLayout, so getRoot exposes that type to callers without a cast.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final InterBlackTextView btn;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BackToolBar toolbarTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ClickSpanTextView tvVipTips;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vButtonBg;

  private ActivityScreenCaptureBinding(@NonNull MotionLayout rootView,
      @NonNull InterBlackTextView btn, @NonNull CheckBox cbSelectAll,
      @NonNull SmartRefreshLayout mSmartRefresh, @NonNull RecyclerView rvList,
      @NonNull BackToolBar toolbarTitle, @NonNull TextView tvNoData,
      @NonNull ClickSpanTextView tvVipTips, @NonNull View vButtonBg) {
    this.rootView = rootView;
    this.btn = btn;
    this.cbSelectAll = cbSelectAll;
    this.mSmartRefresh = mSmartRefresh;
    this.rvList = rvList;
    this.toolbarTitle = toolbarTitle;
    this.tvNoData = tvNoData;
    this.tvVipTips = tvVipTips;
    this.vButtonBg = vButtonBg;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the MotionLayout instead of parent, which the cast in bind
    // requires. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_screen_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenCaptureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Eight lookups run in field order from btn to v_button_bg. The first null stops the sequence
    // and leaves id pointing at that view, so later ids go unchecked.
    missingId: {
      id = R.id.btn;
      InterBlackTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.m_smart_refresh;
      SmartRefreshLayout mSmartRefresh = rootView.findViewById(id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      BackToolBar toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      ClickSpanTextView tvVipTips = rootView.findViewById(id);
      if (tvVipTips == null) {
        break missingId;
      }

      // The last lookup takes View, so any view type with this id is accepted.
      id = R.id.v_button_bg;
      View vButtonBg = rootView.findViewById(id);
      if (vButtonBg == null) {
        break missingId;
      }

      // Reached only after all eight views were found; a root of any type other than MotionLayout
      // fails the cast with ClassCastException.
      return new ActivityScreenCaptureBinding((MotionLayout) rootView, btn, cbSelectAll,
          mSmartRefresh, rvList, toolbarTitle, tvNoData, tvVipTips, vButtonBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
