/*
 * Binds the activity_login layout to twenty child views kept in final fields beside its
 * ConstraintLayout root. The views include the email and two password fields, their icons and tip
 * texts, two image buttons, a ConstraintLayout Group, a MaxHeightRecyclerView and several text
 * labels. The inflate methods produce the root view and hand it to bind. bind looks up all twenty
 * in a fixed order and calls the private constructor only when none is null. Callers therefore get
 * either a binding with every view present, or a NullPointerException naming the first id that was
 * not found.
 */
package com.ellerix.kidsguard.login.databinding;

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

import com.ellerix.kidsguard.base.view.MaxHeightRecyclerView;
import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.login.R;
import com.ellerix.kidsguard.login.view.MailBoxEditText;
import com.ellerix.kidsguard.login.view.PwdEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InterBlackTextView btnLogin;

  @NonNull
  public final ImageView btnLoginFacebook;

  @NonNull
  public final ImageView btnLoginGoogle;

  @NonNull
  public final MailBoxEditText edLoginEmail;

  @NonNull
  public final PwdEditText edLoginPwd;

  @NonNull
  public final PwdEditText edLoginPwdConfirm;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together; which views
   * it lists comes from the layout file.
   */
  @NonNull
  public final Group groupSignOut;

  /**
   * Declared as a plain View, so bind accepts whatever view type carries this id.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView ivBgA;

  @NonNull
  public final ImageView ivLoginEmail;

  @NonNull
  public final ImageView ivLoginPwd;

  @NonNull
  public final ImageView ivLoginPwdConfirm;

  @NonNull
  public final MaxHeightRecyclerView rvForecast;

  @NonNull
  public final TextView tvChangeState;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvLoginEmailTip;

  @NonNull
  public final TextView tvLoginPwdConfirmTip;

  @NonNull
  public final TextView tvLoginPwdTip;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPolicyTip;

  /**
   * Takes the root plus all twenty views in the same order bind finds them. It is private so that
   * bind's null checks always come first.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterBlackTextView btnLogin, @NonNull ImageView btnLoginFacebook,
      @NonNull ImageView btnLoginGoogle, @NonNull MailBoxEditText edLoginEmail,
      @NonNull PwdEditText edLoginPwd, @NonNull PwdEditText edLoginPwdConfirm,
      @NonNull Group groupSignOut, @NonNull View guideline, @NonNull ImageView ivBgA,
      @NonNull ImageView ivLoginEmail, @NonNull ImageView ivLoginPwd,
      @NonNull ImageView ivLoginPwdConfirm, @NonNull MaxHeightRecyclerView rvForecast,
      @NonNull TextView tvChangeState, @NonNull TextView tvForgotPwd,
      @NonNull TextView tvLoginEmailTip, @NonNull TextView tvLoginPwdConfirmTip,
      @NonNull TextView tvLoginPwdTip, @NonNull TextView tvOr, @NonNull TextView tvPolicyTip) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.edLoginEmail = edLoginEmail;
    this.edLoginPwd = edLoginPwd;
    this.edLoginPwdConfirm = edLoginPwdConfirm;
    this.groupSignOut = groupSignOut;
    this.guideline = guideline;
    this.ivBgA = ivBgA;
    this.ivLoginEmail = ivLoginEmail;
    this.ivLoginPwd = ivLoginPwd;
    this.ivLoginPwdConfirm = ivLoginPwdConfirm;
    this.rvForecast = rvForecast;
    this.tvChangeState = tvChangeState;
    this.tvForgotPwd = tvForgotPwd;
    this.tvLoginEmailTip = tvLoginEmailTip;
    this.tvLoginPwdConfirmTip = tvLoginPwdConfirmTip;
    this.tvLoginPwdTip = tvLoginPwdTip;
    this.tvOr = tvOr;
    this.tvPolicyTip = tvPolicyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // the view is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. The parent is
    // used only to create layout params, and addView below does the attaching. If attachToParent
    // is true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break always leaves id on the view that
    // failed. For example, if btn_login is found but btn_login_facebook is not, the block exits
    // with id equal to R.id.btn_login_facebook and none of the remaining eighteen lookups run.
    missingId: {
      id = R.id.btn_login;
      InterBlackTextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_facebook;
      ImageView btnLoginFacebook = rootView.findViewById(id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.btn_login_google;
      ImageView btnLoginGoogle = rootView.findViewById(id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.ed_login_email;
      MailBoxEditText edLoginEmail = rootView.findViewById(id);
      if (edLoginEmail == null) {
        break missingId;
      }

      id = R.id.ed_login_pwd;
      PwdEditText edLoginPwd = rootView.findViewById(id);
      if (edLoginPwd == null) {
        break missingId;
      }

      id = R.id.ed_login_pwd_confirm;
      PwdEditText edLoginPwdConfirm = rootView.findViewById(id);
      if (edLoginPwdConfirm == null) {
        break missingId;
      }

      id = R.id.group_sign_out;
      Group groupSignOut = rootView.findViewById(id);
      if (groupSignOut == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_bg_a;
      ImageView ivBgA = rootView.findViewById(id);
      if (ivBgA == null) {
        break missingId;
      }

      id = R.id.iv_login_email;
      ImageView ivLoginEmail = rootView.findViewById(id);
      if (ivLoginEmail == null) {
        break missingId;
      }

      id = R.id.iv_login_pwd;
      ImageView ivLoginPwd = rootView.findViewById(id);
      if (ivLoginPwd == null) {
        break missingId;
      }

      id = R.id.iv_login_pwd_confirm;
      ImageView ivLoginPwdConfirm = rootView.findViewById(id);
      if (ivLoginPwdConfirm == null) {
        break missingId;
      }

      id = R.id.rv_forecast;
      MaxHeightRecyclerView rvForecast = rootView.findViewById(id);
      if (rvForecast == null) {
        break missingId;
      }

      id = R.id.tv_change_state;
      TextView tvChangeState = rootView.findViewById(id);
      if (tvChangeState == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pwd;
      TextView tvForgotPwd = rootView.findViewById(id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_email_tip;
      TextView tvLoginEmailTip = rootView.findViewById(id);
      if (tvLoginEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd_confirm_tip;
      TextView tvLoginPwdConfirmTip = rootView.findViewById(id);
      if (tvLoginPwdConfirmTip == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd_tip;
      TextView tvLoginPwdTip = rootView.findViewById(id);
      if (tvLoginPwdTip == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_policy_tip;
      TextView tvPolicyTip = rootView.findViewById(id);
      if (tvPolicyTip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The root must be a ConstraintLayout
      // or this cast throws a ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnLoginFacebook,
          btnLoginGoogle, edLoginEmail, edLoginPwd, edLoginPwdConfirm, groupSignOut, guideline,
          ivBgA, ivLoginEmail, ivLoginPwd, ivLoginPwdConfirm, rvForecast, tvChangeState, tvForgotPwd,
          tvLoginEmailTip, tvLoginPwdConfirmTip, tvLoginPwdTip, tvOr, tvPolicyTip);
    }
    // getResourceName gives a name of the form package:id/btn_login_facebook, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
