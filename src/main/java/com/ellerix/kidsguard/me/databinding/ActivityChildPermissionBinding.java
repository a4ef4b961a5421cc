/*
 * Exposes the child permission screen's views through final fields. These are two ConstraintLayout
 * panels with their icons and texts, a nested title bar binding, a content LinearLayout, a
 * permission RecyclerView and several text views. inflate inflates activity_child_permission
 * without attaching it to the parent yet and calls bind. bind resolves every view by identifier in
 * declaration order and throws at the first one that is absent. The returned object keeps the root
 * and the found views fixed for its lifetime.
 */
package com.ellerix.kidsguard.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.me.R;

public final class ActivityChildPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clFinish;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final ImageView icFinish;

  /**
   * A nested binding for the included title layout, not a View, so its inner views are read
   * through this object's fields.
   */
  @NonNull
  public final ContentTitleBackBinding include;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvTip;

  private ActivityChildPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clFinish,
      @NonNull ImageView icError, @NonNull ImageView icFinish,
      @NonNull ContentTitleBackBinding include, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvPermission, @NonNull TextView tvError, @NonNull TextView tvFinish,
      @NonNull TextView tvOk, @NonNull TextView tvReasonTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clError = clError;
    this.clFinish = clFinish;
    this.icError = icError;
    this.icFinish = icFinish;
    this.include = include;
    this.llContent = llContent;
    this.rvPermission = rvPermission;
    this.tvError = tvError;
    this.tvFinish = tvFinish;
    this.tvOk = tvOk;
    this.tvReasonTitle = tvReasonTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated layout root instead of the parent. Attaching is done by hand
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_child_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildPermissionBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so that it still holds the failing identifier after
    // a break. For example, with cl_error and cl_finish present but ic_error absent, the exception
    // names ic_error, and no later view is checked.
    int id;
    missingId: {
      id = R.id.cl_error;
      // The result of findViewById is cast on assignment, so a view under cl_error that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      ConstraintLayout clError = rootView.findViewById(id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.cl_finish;
      ConstraintLayout clFinish = rootView.findViewById(id);
      if (clFinish == null) {
        break missingId;
      }

      id = R.id.ic_error;
      ImageView icError = rootView.findViewById(id);
      if (icError == null) {
        break missingId;
      }

      id = R.id.ic_finish;
      ImageView icFinish = rootView.findViewById(id);
      if (icFinish == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because the views inside the include are resolved by
      // ContentTitleBackBinding.bind.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass through unchanged. They stop this method before
      // ll_content and the later views are looked up.
      ContentTitleBackBinding binding_include = ContentTitleBackBinding.bind(include);

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_permission;
      RecyclerView rvPermission = rootView.findViewById(id);
      if (rvPermission == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = rootView.findViewById(id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all lookups have passed.
      return new ActivityChildPermissionBinding((ConstraintLayout) rootView, clError, clFinish,
          icError, icFinish, binding_include, llContent, rvPermission, tvError, tvFinish, tvOk,
          tvReasonTitle, tvTip);
    }
    // The package-qualified resource name makes the message readable. The exception type keeps
    // bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
