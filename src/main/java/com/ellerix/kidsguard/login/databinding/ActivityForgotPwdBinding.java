/*
 * Binds the activity_forgot_pwd layout: it inflates the layout or takes a view that is already
 * inflated, finds eight required children by id and keeps them in final fields beside the
 * ConstraintLayout root. Construction goes only through bind, so a returned instance holds a
 * non-null reference for every field. If any view is missing, no instance is made and a
 * NullPointerException names the first missing id.
 */
package com.ellerix.kidsguard.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.login.R;

public final class ActivityForgotPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final AppCompatEditText edLoginEmail;

  @NonNull
  public final ImageView ivLoginEmail;

  @NonNull
  public final TextView tvEmailForgot;

  @NonNull
  public final TextView tvLoginEmailTip;

  @NonNull
  public final TextView tvTipNotEmail;

  @NonNull
  public final InterBlackTextView tvTitle;

  /**
   * Only called from bind, after each argument has passed its null check.
   */
  private ActivityForgotPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnSend, @NonNull AppCompatEditText edLoginEmail,
      @NonNull ImageView ivLoginEmail, @NonNull TextView tvEmailForgot,
      @NonNull TextView tvLoginEmailTip, @NonNull TextView tvTipNotEmail,
      @NonNull InterBlackTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.edLoginEmail = edLoginEmail;
    this.ivLoginEmail = ivLoginEmail;
    this.tvEmailForgot = tvEmailForgot;
    this.tvLoginEmailTip = tvLoginEmailTip;
    this.tvTipNotEmail = tvTipNotEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a binding whose root is not yet attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the inflated view itself. The
    // parent is still passed so the root gets layout params from it. addView then does the
    // attaching, and it throws a NullPointerException if attachToParent is true while the parent
    // is null.
    View root = inflater.inflate(R.layout.activity_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPwdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and findViewById searches the root and all its descendants. If
    // btn_back and btn_send are found but ed_login_email is not, the break leaves id set to
    // R.id.ed_login_email and skips the remaining lookups.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ed_login_email;
      AppCompatEditText edLoginEmail = rootView.findViewById(id);
      if (edLoginEmail == null) {
        break missingId;
      }

      id = R.id.iv_login_email;
      ImageView ivLoginEmail = rootView.findViewById(id);
      if (ivLoginEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_forgot;
      TextView tvEmailForgot = rootView.findViewById(id);
      if (tvEmailForgot == null) {
        break missingId;
      }

      id = R.id.tv_login_email_tip;
      TextView tvLoginEmailTip = rootView.findViewById(id);
      if (tvLoginEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_not_email;
      TextView tvTipNotEmail = rootView.findViewById(id);
      if (tvTipNotEmail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      InterBlackTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast needs the layout's root element to be a ConstraintLayout; any other
      // type throws a ClassCastException.
      return new ActivityForgotPwdBinding((ConstraintLayout) rootView, btnBack, btnSend,
          edLoginEmail, ivLoginEmail, tvEmailForgot, tvLoginEmailTip, tvTipNotEmail, tvTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/ed_login_email, so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
