/*
 * Binds the dialog_privacy_policy layout to its ConstraintLayout root and four TextViews found by
 * id. Each inflate method creates the root and hands it to bind. bind checks each child in turn
 * and calls the private constructor only when all four exist, so every public field of a returned
 * instance is non-null.
 */
package com.ellerix.kidsguard.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.login.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvPpDialogDesc;

  @NonNull
  public final TextView tvPpDialogTitle;

  /**
   * Private so that instances are built only through bind.
   */
  private DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView tvDisagree, @NonNull TextView tvPpDialogDesc,
      @NonNull TextView tvPpDialogTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvDisagree = tvDisagree;
    this.tvPpDialogDesc = tvPpDialogDesc;
    this.tvPpDialogTitle = tvPpDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent.
    // addView attaches it only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out at once with id holding that view's id. For example, if btn_ok and
    // tv_disagree are found but tv_pp_dialog_desc is not, the title lookup never runs.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_pp_dialog_desc;
      TextView tvPpDialogDesc = rootView.findViewById(id);
      if (tvPpDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_pp_dialog_title;
      TextView tvPpDialogTitle = rootView.findViewById(id);
      if (tvPpDialogTitle == null) {
        break missingId;
      }

      // The root is cast without a check and must be a ConstraintLayout.
      return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, btnOk, tvDisagree,
          tvPpDialogDesc, tvPpDialogTitle);
    }
    // Resolves the numeric id to its resource name, so the message points at the missing view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
