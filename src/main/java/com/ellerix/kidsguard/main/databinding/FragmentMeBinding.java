/*
 * Wraps the fragment_me layout, whose root is a ScrollView, and exposes twenty-three child views
 * as typed final fields. inflate turns the layout resource into a view tree and optionally adds it
 * to a parent, then hands the root to bind, which looks up each child by id in a fixed order
 * before the private constructor stores them. Any absent child stops bind with a
 * NullPointerException naming that id, so callers either get a binding with every field set or no
 * binding at all. Unlike the other bindings the root is a ScrollView, so getRoot returns that
 * type.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.main.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * A ScrollView hosts a single direct child, yet findViewById searches the whole subtree, so the
   * twenty-three views below may sit at any depth under it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPlanUpdate;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMeMessageDot;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llFun1;

  @NonNull
  public final LinearLayout llFun2;

  @NonNull
  public final LinearLayout llFun3;

  @NonNull
  public final Button logout;

  @NonNull
  public final TextView tvMeAbout;

  @NonNull
  public final TextView tvMeAssociatedDevices;

  @NonNull
  public final TextView tvMeBindDevice;

  @NonNull
  public final TextView tvMeCheckAccessibility;

  @NonNull
  public final TextView tvMeDynamicCode;

  @NonNull
  public final TextView tvMeFeedback;

  @NonNull
  public final TextView tvMeHelpCenter;

  @NonNull
  public final TextView tvMeMessage;

  @NonNull
  public final TextView tvMeSysUnits;

  /**
   * Declared with a type from another package; bind only accepts a view with this id that is an
   * InterBlackTextView or a subclass of it.
   */
  @NonNull
  public final InterBlackTextView tvName;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPlanUpgrade;

  @NonNull
  public final TextView tvUnitType;

  @NonNull
  public final View vLineAssociatedDevices;

  @NonNull
  public final View vLineMeCheckAccessibility;

  /**
   * Private; bind is the single entry point and passes arguments in exactly this order, so adding
   * a field means changing both places together.
   */
  private FragmentMeBinding(@NonNull ScrollView rootView, @NonNull Button btnPlanUpdate,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivMeMessageDot, @NonNull ImageView ivVip,
      @NonNull LinearLayout llFun1, @NonNull LinearLayout llFun2, @NonNull LinearLayout llFun3,
      @NonNull Button logout, @NonNull TextView tvMeAbout, @NonNull TextView tvMeAssociatedDevices,
      @NonNull TextView tvMeBindDevice, @NonNull TextView tvMeCheckAccessibility,
      @NonNull TextView tvMeDynamicCode, @NonNull TextView tvMeFeedback,
      @NonNull TextView tvMeHelpCenter, @NonNull TextView tvMeMessage,
      @NonNull TextView tvMeSysUnits, @NonNull InterBlackTextView tvName, @NonNull TextView tvPlan,
      @NonNull TextView tvPlanUpgrade, @NonNull TextView tvUnitType,
      @NonNull View vLineAssociatedDevices, @NonNull View vLineMeCheckAccessibility) {
    this.rootView = rootView;
    this.btnPlanUpdate = btnPlanUpdate;
    this.ivAvatar = ivAvatar;
    this.ivMeMessageDot = ivMeMessageDot;
    this.ivVip = ivVip;
    this.llFun1 = llFun1;
    this.llFun2 = llFun2;
    this.llFun3 = llFun3;
    this.logout = logout;
    this.tvMeAbout = tvMeAbout;
    this.tvMeAssociatedDevices = tvMeAssociatedDevices;
    this.tvMeBindDevice = tvMeBindDevice;
    this.tvMeCheckAccessibility = tvMeCheckAccessibility;
    this.tvMeDynamicCode = tvMeDynamicCode;
    this.tvMeFeedback = tvMeFeedback;
    this.tvMeHelpCenter = tvMeHelpCenter;
    this.tvMeMessage = tvMeMessage;
    this.tvMeSysUnits = tvMeSysUnits;
    this.tvName = tvName;
    this.tvPlan = tvPlan;
    this.tvPlanUpgrade = tvPlanUpgrade;
    this.tvUnitType = tvUnitType;
    this.vLineAssociatedDevices = vLineAssociatedDevices;
    this.vLineMeCheckAccessibility = vLineMeCheckAccessibility;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to create LayoutParams from, so the root's
    // layout_ attributes from the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ScrollView itself rather than the parent;
    // the parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Runs only for a true attachToParent, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor; id is set
    // before each lookup, so after the block it names the view that was not found.
    missingId: {
      // The order here fixes which view is reported: with both btn_plan_update and logout missing,
      // only btn_plan_update is named and later lookups never run.
      id = R.id.btn_plan_update;
      Button btnPlanUpdate = rootView.findViewById(id);
      if (btnPlanUpdate == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_me_message_dot;
      ImageView ivMeMessageDot = rootView.findViewById(id);
      if (ivMeMessageDot == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_fun_1;
      LinearLayout llFun1 = rootView.findViewById(id);
      if (llFun1 == null) {
        break missingId;
      }

      id = R.id.ll_fun_2;
      LinearLayout llFun2 = rootView.findViewById(id);
      if (llFun2 == null) {
        break missingId;
      }

      id = R.id.ll_fun_3;
      LinearLayout llFun3 = rootView.findViewById(id);
      if (llFun3 == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.tv_me_about;
      TextView tvMeAbout = rootView.findViewById(id);
      if (tvMeAbout == null) {
        break missingId;
      }

      id = R.id.tv_me_associated_devices;
      TextView tvMeAssociatedDevices = rootView.findViewById(id);
      if (tvMeAssociatedDevices == null) {
        break missingId;
      }

      id = R.id.tv_me_bind_device;
      TextView tvMeBindDevice = rootView.findViewById(id);
      if (tvMeBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_me_check_accessibility;
      TextView tvMeCheckAccessibility = rootView.findViewById(id);
      if (tvMeCheckAccessibility == null) {
        break missingId;
      }

      id = R.id.tv_me_dynamic_code;
      TextView tvMeDynamicCode = rootView.findViewById(id);
      if (tvMeDynamicCode == null) {
        break missingId;
      }

      id = R.id.tv_me_feedback;
      TextView tvMeFeedback = rootView.findViewById(id);
      if (tvMeFeedback == null) {
        break missingId;
      }

      id = R.id.tv_me_help_center;
      TextView tvMeHelpCenter = rootView.findViewById(id);
      if (tvMeHelpCenter == null) {
        break missingId;
      }

      id = R.id.tv_me_message;
      TextView tvMeMessage = rootView.findViewById(id);
      if (tvMeMessage == null) {
        break missingId;
      }

      id = R.id.tv_me_sys_units;
      TextView tvMeSysUnits = rootView.findViewById(id);
      if (tvMeSysUnits == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The generic findViewById casts implicitly on assignment, so a plain TextView carrying this
      // id throws ClassCastException instead of being reported as missing.
      InterBlackTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_upgrade;
      TextView tvPlanUpgrade = rootView.findViewById(id);
      if (tvPlanUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_unit_type;
      TextView tvUnitType = rootView.findViewById(id);
      if (tvUnitType == null) {
        break missingId;
      }

      id = R.id.v_line_associated_devices;
      View vLineAssociatedDevices = rootView.findViewById(id);
      if (vLineAssociatedDevices == null) {
        break missingId;
      }

      id = R.id.v_line_me_check_accessibility;
      View vLineMeCheckAccessibility = rootView.findViewById(id);
      if (vLineMeCheckAccessibility == null) {
        break missingId;
      }

      // Casting to ScrollView requires the layout's top element to be one; a different root type
      // throws ClassCastException even after every child lookup has passed.
      return new FragmentMeBinding((ScrollView) rootView, btnPlanUpdate, ivAvatar, ivMeMessageDot,
          ivVip, llFun1, llFun2, llFun3, logout, tvMeAbout, tvMeAssociatedDevices, tvMeBindDevice,
          tvMeCheckAccessibility, tvMeDynamicCode, tvMeFeedback, tvMeHelpCenter, tvMeMessage,
          tvMeSysUnits, tvName, tvPlan, tvPlanUpgrade, tvUnitType, vLineAssociatedDevices,
          vLineMeCheckAccessibility);
    }
    // Reached only by a break; getResourceName renders the failed id as package:id/entry, so a
    // missing tv_name is reported by a name ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
