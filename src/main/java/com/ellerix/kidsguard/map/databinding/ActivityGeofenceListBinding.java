/*
 * Binds the geofence list screen layout to typed view references, looking each required view up
 * once and keeping it in a final field. Callers either create the layout through inflate, which
 * always ends in bind, or pass an already inflated root straight to bind. Both paths fail with a
 * NullPointerException naming the first required view ID that cannot be found. The title bar is an
 * included layout, so it is held as its own ContentTitleBackBinding rather than as a plain view.
 */
package com.ellerix.kidsguard.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.map.R;
import com.ellerix.kidsguard.pay.view.ClickSpanTextView;

public final class ActivityGeofenceListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final CheckBox cbSelectedAll;

  @NonNull
  public final ConstraintLayout clDelete;

  /**
   * Holds the binding of the included title layout, not the include's root view.
   */
  @NonNull
  public final ContentTitleBackBinding llTitle;

  @NonNull
  public final MotionLayout mlContent;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RecyclerView rvGeofenceList;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TextView tvGeofenceListDesc;

  @NonNull
  public final ClickSpanTextView tvVipTips;

  /**
   * Private, so every instance comes from bind, which has already checked each argument is
   * non-null.
   */
  private ActivityGeofenceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull CheckBox cbSelectedAll,
      @NonNull ConstraintLayout clDelete, @NonNull ContentTitleBackBinding llTitle,
      @NonNull MotionLayout mlContent, @NonNull RelativeLayout rlAdd,
      @NonNull RecyclerView rvGeofenceList, @NonNull SwipeRefreshLayout swRefresh,
      @NonNull TextView tvGeofenceListDesc, @NonNull ClickSpanTextView tvVipTips) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbSelectedAll = cbSelectedAll;
    this.clDelete = clDelete;
    this.llTitle = llTitle;
    this.mlContent = mlContent;
    this.rlAdd = rlAdd;
    this.rvGeofenceList = rvGeofenceList;
    this.swRefresh = swRefresh;
    this.tvGeofenceListDesc = tvGeofenceListDesc;
    this.tvVipTips = tvVipTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view by hand below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_geofence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeofenceListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of this
    // block, id still holds that view's ID for the error below. Views are checked in field order,
    // so only the first missing one is reported.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_selected_all;
      CheckBox cbSelectedAll = rootView.findViewById(id);
      if (cbSelectedAll == null) {
        break missingId;
      }

      id = R.id.cl_delete;
      ConstraintLayout clDelete = rootView.findViewById(id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Once the include's root is found, the nested views are bound by the included layout's own
      // bind.
      ContentTitleBackBinding binding_llTitle = ContentTitleBackBinding.bind(llTitle);

      id = R.id.ml_content;
      MotionLayout mlContent = rootView.findViewById(id);
      if (mlContent == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rv_geofence_list;
      RecyclerView rvGeofenceList = rootView.findViewById(id);
      if (rvGeofenceList == null) {
        break missingId;
      }

      id = R.id.sw_refresh;
      SwipeRefreshLayout swRefresh = rootView.findViewById(id);
      if (swRefresh == null) {
        break missingId;
      }

      id = R.id.tv_geofence_list_desc;
      TextView tvGeofenceListDesc = rootView.findViewById(id);
      if (tvGeofenceListDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      ClickSpanTextView tvVipTips = rootView.findViewById(id);
      if (tvVipTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, instead of the
      // missing-ID error.
      return new ActivityGeofenceListBinding((ConstraintLayout) rootView, btnDelete, cbSelectedAll,
          clDelete, binding_llTitle, mlContent, rlAdd, rvGeofenceList, swRefresh, tvGeofenceListDesc,
          tvVipTips);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
