/*
 * Gives typed access to the five children of the dialog_unbind layout, among them a
 * MaxHeightRecyclerView and an InterBlackTextView; bind finds each by id and constructs the
 * binding only if none is missing.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.view.MaxHeightRecyclerView;
import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.main.R;

public final class DialogUnbindBinding implements ViewBinding {
  /**
   * ConstraintLayout root returned by getRoot; the view passed to bind is cast to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final MaxHeightRecyclerView rvDevice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final InterBlackTextView tvTitle;

  private DialogUnbindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull MaxHeightRecyclerView rvDevice,
      @NonNull TextView tvDesc, @NonNull InterBlackTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rvDevice = rvDevice;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent itself when asked; the parent
    // cannot be null in that case.
    View root = inflater.inflate(R.layout.dialog_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break leaves the block with id naming that view, and the code after the
    // block throws.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_device;
      // A view with this id but of another class would fail at the typed assignment here rather
      // than at the null check.
      MaxHeightRecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      InterBlackTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point, and only now is the root cast.
      return new DialogUnbindBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, rvDevice,
          tvDesc, tvTitle);
    }
    // Example: if btn_confirm is missing, btn_cancel is found first, the second lookup returns
    // null, and the message reports the resource name of btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
