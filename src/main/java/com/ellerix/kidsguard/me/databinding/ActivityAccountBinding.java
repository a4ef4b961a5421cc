/*
 * Binds the account screen. It exposes a ConstraintLayout root, two ConstraintLayout Group
 * helpers, a profile image, a divider, a nested title bar binding and fourteen text views, all as
 * final fields. Instances come only from bind, called either directly on an inflated view or
 * through inflate, which inflates activity_account and passes its root on. bind checks each
 * required view in a fixed order and stops at the first absent one, so a returned binding is
 * always complete.
 */
package com.ellerix.kidsguard.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.me.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility changes the visibility
   * of every view it references, so it is the handle for showing or hiding a set of rows together.
   */
  @NonNull
  public final Group gpAutoRenewal;

  @NonNull
  public final Group gpTime;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final View lineTime;

  /**
   * Holds a binding for the included title layout rather than a View, so the views inside that
   * layout are reached through this field's own members.
   */
  @NonNull
  public final ContentTitleBackBinding llTopLayout;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvAccountIdTitle;

  @NonNull
  public final TextView tvAutoRenewal;

  @NonNull
  public final TextView tvAutoRenewalTitle;

  @NonNull
  public final TextView tvExprationDate;

  @NonNull
  public final TextView tvExprationDateTitle;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNotificationEmail;

  @NonNull
  public final TextView tvNotificationEmailTitle;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvParentNameTitle;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvProfileTitle;

  /**
   * Private, so every instance comes out of bind only after all lookups have succeeded. The
   * arguments follow the same order as the field declarations.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpAutoRenewal,
      @NonNull Group gpTime, @NonNull ImageView ivProfile, @NonNull View lineTime,
      @NonNull ContentTitleBackBinding llTopLayout, @NonNull TextView tvAccountId,
      @NonNull TextView tvAccountIdTitle, @NonNull TextView tvAutoRenewal,
      @NonNull TextView tvAutoRenewalTitle, @NonNull TextView tvExprationDate,
      @NonNull TextView tvExprationDateTitle, @NonNull TextView tvLogout,
      @NonNull TextView tvNotificationEmail, @NonNull TextView tvNotificationEmailTitle,
      @NonNull TextView tvParentName, @NonNull TextView tvParentNameTitle,
      @NonNull TextView tvPlan, @NonNull TextView tvPlanTitle, @NonNull TextView tvProfileTitle) {
    this.rootView = rootView;
    this.gpAutoRenewal = gpAutoRenewal;
    this.gpTime = gpTime;
    this.ivProfile = ivProfile;
    this.lineTime = lineTime;
    this.llTopLayout = llTopLayout;
    this.tvAccountId = tvAccountId;
    this.tvAccountIdTitle = tvAccountIdTitle;
    this.tvAutoRenewal = tvAutoRenewal;
    this.tvAutoRenewalTitle = tvAutoRenewalTitle;
    this.tvExprationDate = tvExprationDate;
    this.tvExprationDateTitle = tvExprationDateTitle;
    this.tvLogout = tvLogout;
    this.tvNotificationEmail = tvNotificationEmail;
    this.tvNotificationEmailTitle = tvNotificationEmailTitle;
    this.tvParentName = tvParentName;
    this.tvParentNameTitle = tvParentNameTitle;
    this.tvPlan = tvPlan;
    this.tvPlanTitle = tvPlanTitle;
    this.tvProfileTitle = tvProfileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value. Manual addView runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that a break leaves it holding the identifier that
    // failed. For example, if gp_auto_renewal, gp_time and iv_profile exist but line_time is
    // absent, the block breaks with id equal to R.id.line_time, and only that name appears in the
    // exception.
    int id;
    missingId: {
      id = R.id.gp_auto_renewal;
      // The result of findViewById is cast to Group on assignment. A view of another class under
      // this id throws ClassCastException instead of taking the missing-view path.
      Group gpAutoRenewal = rootView.findViewById(id);
      if (gpAutoRenewal == null) {
        break missingId;
      }

      id = R.id.gp_time;
      Group gpTime = rootView.findViewById(id);
      if (gpTime == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.line_time;
      View lineTime = rootView.findViewById(id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      // The included title layout is fetched as a plain View, because its inner views are resolved
      // by ContentTitleBackBinding.bind rather than by this method.
      View llTopLayout = rootView.findViewById(id);
      if (llTopLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, without the missing-view message
      // below. Because this runs before the text views are checked, a fault inside the title
      // layout is reported even if a later view here is also absent.
      ContentTitleBackBinding binding_llTopLayout = ContentTitleBackBinding.bind(llTopLayout);

      id = R.id.tv_account_id;
      TextView tvAccountId = rootView.findViewById(id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tv_account_id_title;
      TextView tvAccountIdTitle = rootView.findViewById(id);
      if (tvAccountIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_auto_renewal;
      TextView tvAutoRenewal = rootView.findViewById(id);
      if (tvAutoRenewal == null) {
        break missingId;
      }

      id = R.id.tv_auto_renewal_title;
      TextView tvAutoRenewalTitle = rootView.findViewById(id);
      if (tvAutoRenewalTitle == null) {
        break missingId;
      }

      id = R.id.tv_expration_date;
      TextView tvExprationDate = rootView.findViewById(id);
      if (tvExprationDate == null) {
        break missingId;
      }

      id = R.id.tv_expration_date_title;
      TextView tvExprationDateTitle = rootView.findViewById(id);
      if (tvExprationDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_notification_email;
      TextView tvNotificationEmail = rootView.findViewById(id);
      if (tvNotificationEmail == null) {
        break missingId;
      }

      id = R.id.tv_notification_email_title;
      TextView tvNotificationEmailTitle = rootView.findViewById(id);
      if (tvNotificationEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      TextView tvParentName = rootView.findViewById(id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tv_parent_name_title;
      TextView tvParentNameTitle = rootView.findViewById(id);
      if (tvParentNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = rootView.findViewById(id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_title;
      TextView tvProfileTitle = rootView.findViewById(id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or ClassCastException is thrown here
      // after every lookup has already passed.
      return new ActivityAccountBinding((ConstraintLayout) rootView, gpAutoRenewal, gpTime,
          ivProfile, lineTime, binding_llTopLayout, tvAccountId, tvAccountIdTitle, tvAutoRenewal,
          tvAutoRenewalTitle, tvExprationDate, tvExprationDateTitle, tvLogout, tvNotificationEmail,
          tvNotificationEmailTitle, tvParentName, tvParentNameTitle, tvPlan, tvPlanTitle,
          tvProfileTitle);
    }
    // Converts the numeric identifier into its resource name for the message. getResourceName
    // itself throws if the identifier is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
