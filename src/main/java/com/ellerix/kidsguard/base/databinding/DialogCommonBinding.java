package com.ellerix.kidsguard.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.R;
import com.ellerix.kidsguard.base.view.MaxHeightScrollView;

/**
 * Binding for dialog_common, with a ConstraintLayout root.
 */
public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightScrollView svDialogCommonTitle;

  @NonNull
  public final TextView tvDialogCommonCancel;

  @NonNull
  public final TextView tvDialogCommonConfirm;

  @NonNull
  public final TextView tvDialogCommonTitle;

  @NonNull
  public final View viewDialogCommonSeparator1;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightScrollView svDialogCommonTitle, @NonNull TextView tvDialogCommonCancel,
      @NonNull TextView tvDialogCommonConfirm, @NonNull TextView tvDialogCommonTitle,
      @NonNull View viewDialogCommonSeparator1) {
    this.rootView = rootView;
    this.svDialogCommonTitle = svDialogCommonTitle;
    this.tvDialogCommonCancel = tvDialogCommonCancel;
    this.tvDialogCommonConfirm = tvDialogCommonConfirm;
    this.tvDialogCommonTitle = tvDialogCommonTitle;
    this.viewDialogCommonSeparator1 = viewDialogCommonSeparator1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added by hand when attachToParent is
    // set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // All five views must be found before the root is cast. The first missing id ends the block
    // and is named in the exception.
    missingId: {
      id = R.id.sv_dialog_common_title;
      // The result is cast to MaxHeightScrollView, so a view of another type under this id throws
      // ClassCastException.
      MaxHeightScrollView svDialogCommonTitle = rootView.findViewById(id);
      if (svDialogCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_cancel;
      TextView tvDialogCommonCancel = rootView.findViewById(id);
      if (tvDialogCommonCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_confirm;
      TextView tvDialogCommonConfirm = rootView.findViewById(id);
      if (tvDialogCommonConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_title;
      TextView tvDialogCommonTitle = rootView.findViewById(id);
      if (tvDialogCommonTitle == null) {
        break missingId;
      }

      // The separator is bound as a plain View, so any view type is accepted.
      id = R.id.view_dialog_common_separator1;
      View viewDialogCommonSeparator1 = rootView.findViewById(id);
      if (viewDialogCommonSeparator1 == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded.
      return new DialogCommonBinding((ConstraintLayout) rootView, svDialogCommonTitle,
          tvDialogCommonCancel, tvDialogCommonConfirm, tvDialogCommonTitle,
          viewDialogCommonSeparator1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
