/*
 * Holds typed references to the eight child views of the activity_bind_email layout and to its
 * ConstraintLayout root, so callers can reach them without their own lookups. Both inflate methods
 * end in bind, and bind can also be given a view that is already inflated. bind looks up each view
 * by id and builds an instance only when all eight are found. Every field is final and is set once
 * in the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.view.MaxHeightRecyclerView;
import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.login.R;
import com.ellerix.kidsguard.login.view.MailBoxEditText;

public final class ActivityBindEmailBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InterBlackTextView btnEnter;

  @NonNull
  public final MailBoxEditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaxHeightRecyclerView rvForecast;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final View vBottom;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityBindEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterBlackTextView btnEnter, @NonNull MailBoxEditText etEmail,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmailIcon, @NonNull ImageView ivIcon,
      @NonNull MaxHeightRecyclerView rvForecast, @NonNull TextView tvEmailTip, @NonNull View vBottom) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.ivEmailIcon = ivEmailIcon;
    this.ivIcon = ivIcon;
    this.rvForecast = rvForecast;
    this.tvEmailTip = tvEmailTip;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, because with true the
    // inflater returns the parent rather than the new root, and bind needs the new root. When
    // attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error path. id always holds the
    // last id looked up, so the exception names the first view that was not found.
    missingId: {
      id = R.id.btn_enter;
      InterBlackTextView btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.et_email;
      MailBoxEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_email_icon;
      ImageView ivEmailIcon = rootView.findViewById(id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_forecast;
      MaxHeightRecyclerView rvForecast = rootView.findViewById(id);
      if (rvForecast == null) {
        break missingId;
      }

      id = R.id.tv_email_tip;
      TextView tvEmailTip = rootView.findViewById(id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException even after every child was found.
      return new ActivityBindEmailBinding((ConstraintLayout) rootView, btnEnter, etEmail, ivBack,
          ivEmailIcon, ivIcon, rvForecast, tvEmailTip, vBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
