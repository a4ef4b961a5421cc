/*
 * Binds the fragment_device_bind_result layout to typed fields: a Button, two ImageViews and three
 * TextViews under a ConstraintLayout root. inflate creates the tree from the layout resource and
 * optionally attaches it. bind then finds each view by ID in order and builds the binding only
 * when all six are present, throwing otherwise.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class FragmentDeviceBindResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child bound as a Button. bind casts btn_to_home to Button, so a plain TextView under
   * that ID would fail the cast.
   */
  @NonNull
  public final Button btnToHome;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBindAnother;

  @NonNull
  public final TextView tvTipsText;

  /**
   * Typed as plain TextView here, so a TextView subclass under tv_title also binds.
   */
  @NonNull
  public final TextView tvTitle;

  private FragmentDeviceBindResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnToHome, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull TextView tvBindAnother, @NonNull TextView tvTipsText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToHome = btnToHome;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.tvBindAnother = tvBindAnother;
    this.tvTipsText = tvTipsText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBindResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_bind_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBindResultBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break sends control past the return to the throw below, with id set to the missing view.
    // If only iv_image is absent, btn_to_home and iv_back are found first and iv_image is
    // reported.
    missingId: {
      id = R.id.btn_to_home;
      Button btnToHome = (Button) rootView.findViewById(id);
      if (btnToHome == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_bind_another;
      TextView tvBindAnother = (TextView) rootView.findViewById(id);
      if (tvBindAnother == null) {
        break missingId;
      }

      id = R.id.tv_tips_text;
      TextView tvTipsText = (TextView) rootView.findViewById(id);
      if (tvTipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDeviceBindResultBinding((ConstraintLayout) rootView, btnToHome, ivBack,
          ivImage, tvBindAnother, tvTipsText, tvTitle);
    }
    // Reports the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
