/*
 * Maps the dialog_lock_screen_popupwindow layout onto typed fields, including the custom
 * LockScreenWheelView. inflate produces the tree, and bind resolves all seven children by id and
 * throws on the first one that is absent. getRoot then returns the ConstraintLayout at the top.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;
import com.ellerix.kidsguard.main.view.LockScreenWheelView;

public final class DialogLockScreenPopupwindowBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts its argument to ConstraintLayout, so a layout whose root is
   * another type fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBtns;

  /**
   * Typed as LockScreenWheelView so callers get that class's methods without a cast; the generic
   * return of findViewById performs the conversion at the assignment in bind.
   */
  @NonNull
  public final LockScreenWheelView stwvLockScreen;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTrialTips;

  @NonNull
  public final TextView tvViewLockScreenCancel;

  @NonNull
  public final TextView tvViewLockScreenConfirm;

  @NonNull
  public final TextView tvViewLockScreenTitle;

  /**
   * Only bind calls this, and only with views already checked for null.
   */
  private DialogLockScreenPopupwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBtns, @NonNull LockScreenWheelView stwvLockScreen,
      @NonNull TextView tvHint, @NonNull TextView tvTrialTips,
      @NonNull TextView tvViewLockScreenCancel, @NonNull TextView tvViewLockScreenConfirm,
      @NonNull TextView tvViewLockScreenTitle) {
    this.rootView = rootView;
    this.llBtns = llBtns;
    this.stwvLockScreen = stwvLockScreen;
    this.tvHint = tvHint;
    this.tvTrialTips = tvTrialTips;
    this.tvViewLockScreenCancel = tvViewLockScreenCancel;
    this.tvViewLockScreenConfirm = tvViewLockScreenConfirm;
    this.tvViewLockScreenTitle = tvViewLockScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockScreenPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockScreenPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_lock_screen_popupwindow, parent, false);
    // Requires a parent when true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockScreenPopupwindowBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id is still known after a break.
    int id;
    // Lookups run in declaration order; the first null breaks out, which skips the return.
    missingId: {
      id = R.id.ll_btns;
      LinearLayout llBtns = rootView.findViewById(id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.stwv_lock_screen;
      // If the view with this id exists but is not a LockScreenWheelView, the assignment throws
      // ClassCastException instead of reaching the missing-id path.
      LockScreenWheelView stwvLockScreen = rootView.findViewById(id);
      if (stwvLockScreen == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_trial_tips;
      TextView tvTrialTips = rootView.findViewById(id);
      if (tvTrialTips == null) {
        break missingId;
      }

      id = R.id.tv_view_lock_screen_cancel;
      TextView tvViewLockScreenCancel = rootView.findViewById(id);
      if (tvViewLockScreenCancel == null) {
        break missingId;
      }

      id = R.id.tv_view_lock_screen_confirm;
      TextView tvViewLockScreenConfirm = rootView.findViewById(id);
      if (tvViewLockScreenConfirm == null) {
        break missingId;
      }

      id = R.id.tv_view_lock_screen_title;
      TextView tvViewLockScreenTitle = rootView.findViewById(id);
      if (tvViewLockScreenTitle == null) {
        break missingId;
      }

      return new DialogLockScreenPopupwindowBinding((ConstraintLayout) rootView, llBtns,
          stwvLockScreen, tvHint, tvTrialTips, tvViewLockScreenCancel, tvViewLockScreenConfirm,
          tvViewLockScreenTitle);
    }
    // Example: with tv_trial_tips removed from the layout, the lookups for ll_btns,
    // stwv_lock_screen and tv_hint succeed; id then holds tv_trial_tips, and its resource name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
