/*
 * Binds the fragment_device_bind_download_qr layout to typed fields for its ConstraintLayout root.
 * inflate builds the view tree and optionally attaches it to a parent. bind then looks up twelve
 * child views by ID, casts each to its declared class, and passes them to the private constructor.
 * tv_title must be an InterBlackTextView here, not just a TextView. Any absent ID makes bind throw
 * a NullPointerException naming that ID, so no field is ever left null.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.main.R;

public final class FragmentDeviceBindDownloadQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView although named as a button. bind casts the btn_bind_next view to
   * TextView, which also succeeds for a Button, since Button extends TextView.
   */
  @NonNull
  public final TextView btnBindNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivQrBorder;

  @NonNull
  public final TextView tvBindNotNow;

  @NonNull
  public final TextView tvTipsIcon1;

  @NonNull
  public final TextView tvTipsIcon2;

  @NonNull
  public final TextView tvTipsIcon3;

  @NonNull
  public final TextView tvTipsText1;

  @NonNull
  public final TextView tvTipsText2;

  @NonNull
  public final TextView tvTipsText3;

  /**
   * Typed as the custom InterBlackTextView. If tv_title in this layout is a plain TextView, the
   * cast in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final InterBlackTextView tvTitle;

  private FragmentDeviceBindDownloadQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBindNext, @NonNull ImageView ivBack, @NonNull ImageView ivQr,
      @NonNull ImageView ivQrBorder, @NonNull TextView tvBindNotNow, @NonNull TextView tvTipsIcon1,
      @NonNull TextView tvTipsIcon2, @NonNull TextView tvTipsIcon3, @NonNull TextView tvTipsText1,
      @NonNull TextView tvTipsText2, @NonNull TextView tvTipsText3,
      @NonNull InterBlackTextView tvTitle) {
    this.rootView = rootView;
    this.btnBindNext = btnBindNext;
    this.ivBack = ivBack;
    this.ivQr = ivQr;
    this.ivQrBorder = ivQrBorder;
    this.tvBindNotNow = tvBindNotNow;
    this.tvTipsIcon1 = tvTipsIcon1;
    this.tvTipsIcon2 = tvTipsIcon2;
    this.tvTipsIcon3 = tvTipsIcon3;
    this.tvTipsText1 = tvTipsText1;
    this.tvTipsText2 = tvTipsText2;
    this.tvTipsText3 = tvTipsText3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBindDownloadQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; attachToParent false keeps the null parent
    // from being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBindDownloadQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_bind_download_qr, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, yet this call needs it: attachToParent true with a null parent
      // throws NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBindDownloadQrBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing ID is reported
    // per call. If both iv_qr and tv_title are absent, the message names iv_qr.
    missingId: {
      id = R.id.btn_bind_next;
      TextView btnBindNext = (TextView) rootView.findViewById(id);
      if (btnBindNext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = (ImageView) rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_qr_border;
      ImageView ivQrBorder = (ImageView) rootView.findViewById(id);
      if (ivQrBorder == null) {
        break missingId;
      }

      id = R.id.tv_bind_not_now;
      TextView tvBindNotNow = (TextView) rootView.findViewById(id);
      if (tvBindNotNow == null) {
        break missingId;
      }

      id = R.id.tv_tips_icon_1;
      TextView tvTipsIcon1 = (TextView) rootView.findViewById(id);
      if (tvTipsIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_icon_2;
      TextView tvTipsIcon2 = (TextView) rootView.findViewById(id);
      if (tvTipsIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_icon_3;
      TextView tvTipsIcon3 = (TextView) rootView.findViewById(id);
      if (tvTipsIcon3 == null) {
        break missingId;
      }

      id = R.id.tv_tips_text_1;
      TextView tvTipsText1 = (TextView) rootView.findViewById(id);
      if (tvTipsText1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_text_2;
      TextView tvTipsText2 = (TextView) rootView.findViewById(id);
      if (tvTipsText2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_text_3;
      TextView tvTipsText3 = (TextView) rootView.findViewById(id);
      if (tvTipsText3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findViewById searches the root and its descendants, so tv_title may sit at any depth in
      // the layout.
      InterBlackTextView tvTitle = (InterBlackTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDeviceBindDownloadQrBinding((ConstraintLayout) rootView, btnBindNext,
          ivBack, ivQr, ivQrBorder, tvBindNotNow, tvTipsIcon1, tvTipsIcon2, tvTipsIcon3,
          tvTipsText1, tvTipsText2, tvTipsText3, tvTitle);
    }
    // getResourceName gives the full package:type/entry name for the message. An ID unknown to
    // these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
