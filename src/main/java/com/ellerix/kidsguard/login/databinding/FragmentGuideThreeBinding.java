/*
 * Gives typed access to the fragment_guide_three layout: a ConstraintLayout root with a button, a
 * checkbox, a guideline, an image and four text views. The inflate overloads build this tree and
 * hand the root to bind, which resolves all eight children by id before constructing the binding,
 * so callers never see a partly filled instance. Callers either inflate a new tree or bind one
 * that is already inflated, then read the public fields and use getRoot as the content view.
 */
package com.ellerix.kidsguard.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.login.R;

public final class FragmentGuideThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPolicyTip;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private FragmentGuideThreeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbPrivacy, @NonNull Guideline glBottom, @NonNull ImageView ivImage,
      @NonNull TextView tvDesc, @NonNull TextView tvPolicyTip, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbPrivacy = cbPrivacy;
    this.glBottom = glBottom;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvPolicyTip = tvPolicyTip;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params, and bind
    // still receives the layout root rather than the parent, which an attached inflate would
    // return.
    View root = inflater.inflate(R.layout.fragment_guide_three, parent, false);
    // Setting attachToParent requires a non-null parent; the view is added only after inflation
    // completes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideThreeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order starting with btn_next, so if several views are missing, the
      // error names only the first one in this sequence.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = rootView.findViewById(id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_policy_tip;
      TextView tvPolicyTip = rootView.findViewById(id);
      if (tvPolicyTip == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Every child has been found at this point; the cast then requires the root itself to be a
      // ConstraintLayout, otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentGuideThreeBinding((ConstraintLayout) rootView, btnNext, cbPrivacy,
          glBottom, ivImage, tvDesc, tvPolicyTip, tvTitle1, tvTitle2);
    }
    // id still holds the value of the lookup that failed, so the resource name reported matches
    // the view that was not found, for example id/cb_privacy when the checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
