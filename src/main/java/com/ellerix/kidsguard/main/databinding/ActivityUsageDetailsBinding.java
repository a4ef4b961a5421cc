/*
 * Connects the activity_usage_details layout to typed references. inflate creates the view tree
 * and hands it to bind, which looks up each required child by id and calls the private constructor
 * only when all of them are found. The two included sub-layouts are wrapped in their own binding
 * objects instead of being kept as raw views. If a required id is absent, bind stops at the first
 * one in its fixed lookup order and throws with that id's resource name.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.main.R;

public final class ActivityUsageDetailsBinding implements ViewBinding {
  /**
   * Outermost view of the layout, handed back by getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItemTime;

  @NonNull
  public final EditText etAppName;

  /**
   * Holds a nested binding, not a view: bind finds the include_empty view and passes it to
   * LayoutEmptyBoxBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final LayoutEmptyBoxBinding includeEmpty;

  /**
   * Nested binding for the include_head view, built with ContentTitleBackBinding.bind in the same
   * way as includeEmpty.
   */
  @NonNull
  public final ContentTitleBackBinding includeHead;

  @NonNull
  public final ImageView ivChooseTime;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAllTimeH;

  @NonNull
  public final TextView tvAllTimeHValue;

  @NonNull
  public final TextView tvAllTimeM;

  @NonNull
  public final TextView tvAllTimeMValue;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final View vLine;

  private ActivityUsageDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView cvItemTime,
      @NonNull EditText etAppName, @NonNull LayoutEmptyBoxBinding includeEmpty,
      @NonNull ContentTitleBackBinding includeHead, @NonNull ImageView ivChooseTime,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSearch, @NonNull LinearLayout llSetting,
      @NonNull RecyclerView rvData, @NonNull TextView tvAllTimeH, @NonNull TextView tvAllTimeHValue,
      @NonNull TextView tvAllTimeM, @NonNull TextView tvAllTimeMValue, @NonNull TextView tvAppName,
      @NonNull TextView tvChooseTime, @NonNull TextView tvItemTime, @NonNull TextView tvManage,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.cvItemTime = cvItemTime;
    this.etAppName = etAppName;
    this.includeEmpty = includeEmpty;
    this.includeHead = includeHead;
    this.ivChooseTime = ivChooseTime;
    this.ivIcon = ivIcon;
    this.ivSearch = ivSearch;
    this.llSetting = llSetting;
    this.rvData = rvData;
    this.tvAllTimeH = tvAllTimeH;
    this.tvAllTimeHValue = tvAllTimeHValue;
    this.tvAllTimeM = tvAllTimeM;
    this.tvAllTimeMValue = tvAllTimeMValue;
    this.tvAppName = tvAppName;
    this.tvChooseTime = tvChooseTime;
    this.tvItemTime = tvItemTime;
    this.tvManage = tvManage;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's
    // layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent still supplies layout params for
    // the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_usage_details, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsageDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup sets id first and then breaks out on null; a break skips the return and falls
    // through to the exception, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.cv_item_time;
      CardView cvItemTime = rootView.findViewById(id);
      if (cvItemTime == null) {
        break missingId;
      }

      id = R.id.et_app_name;
      EditText etAppName = rootView.findViewById(id);
      if (etAppName == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // Looked up as a plain View because the included layout is bound by its own binding class on
      // the lines that follow.
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      LayoutEmptyBoxBinding binding_includeEmpty = LayoutEmptyBoxBinding.bind(includeEmpty);

      id = R.id.include_head;
      View includeHead = rootView.findViewById(id);
      if (includeHead == null) {
        break missingId;
      }
      ContentTitleBackBinding binding_includeHead = ContentTitleBackBinding.bind(includeHead);

      id = R.id.iv_choose_time;
      ImageView ivChooseTime = rootView.findViewById(id);
      if (ivChooseTime == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_all_time_H;
      TextView tvAllTimeH = rootView.findViewById(id);
      if (tvAllTimeH == null) {
        break missingId;
      }

      id = R.id.tv_all_time_H_value;
      TextView tvAllTimeHValue = rootView.findViewById(id);
      if (tvAllTimeHValue == null) {
        break missingId;
      }

      id = R.id.tv_all_time_M;
      TextView tvAllTimeM = rootView.findViewById(id);
      if (tvAllTimeM == null) {
        break missingId;
      }

      id = R.id.tv_all_time_M_value;
      TextView tvAllTimeMValue = rootView.findViewById(id);
      if (tvAllTimeMValue == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      TextView tvChooseTime = rootView.findViewById(id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root itself is only cast, not looked up,
      // so a root that is not a LinearLayout fails here with a ClassCastException rather than the
      // missing-id error.
      return new ActivityUsageDetailsBinding((LinearLayout) rootView, cvItemTime, etAppName,
          binding_includeEmpty, binding_includeHead, ivChooseTime, ivIcon, ivSearch, llSetting,
          rvData, tvAllTimeH, tvAllTimeHValue, tvAllTimeM, tvAllTimeMValue, tvAppName, tvChooseTime,
          tvItemTime, tvManage, vLine);
    }
    // Example: if tv_manage is absent, id still holds that id, and getResourceName returns a name
    // of the form package:id/tv_manage, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
