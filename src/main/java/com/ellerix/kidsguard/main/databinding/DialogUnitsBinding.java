/*
 * Binds the nine views of the dialog_units layout to fields: two ImageViews, two nested
 * ConstraintLayouts, four TextViews and an InterBlackTextView. inflate feeds the created tree to
 * bind, which throws on the first absent id in the order cb_1 through tv_title_2.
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

public final class DialogUnitsBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout; it is distinct from clEn and clNormal, which are found by id
   * inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cb1;

  @NonNull
  public final ImageView cb2;

  /**
   * clEn and clNormal are looked up by id like any other child, so each must be the root itself or
   * one of its descendants.
   */
  @NonNull
  public final ConstraintLayout clEn;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final InterBlackTextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private DialogUnitsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cb1,
      @NonNull ImageView cb2, @NonNull ConstraintLayout clEn, @NonNull ConstraintLayout clNormal,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull InterBlackTextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.clEn = clEn;
    this.clNormal = clNormal;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, if given, only provides layout params at this
    // step.
    View root = inflater.inflate(R.layout.dialog_units, parent, false);
    // The parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitsBinding bind(@NonNull View rootView) {
    // Survives the labeled block, so the throw after it can name the view that was not found.
    int id;
    // Each id is assigned before its lookup, so a break always leaves id pointing at the one that
    // failed.
    missingId: {
      id = R.id.cb_1;
      ImageView cb1 = rootView.findViewById(id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb_2;
      ImageView cb2 = rootView.findViewById(id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cl_en;
      ConstraintLayout clEn = rootView.findViewById(id);
      if (clEn == null) {
        break missingId;
      }

      id = R.id.cl_normal;
      ConstraintLayout clNormal = rootView.findViewById(id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is read as an InterBlackTextView; a plain TextView under that id fails the cast
      // at this assignment.
      InterBlackTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed.
      return new DialogUnitsBinding((ConstraintLayout) rootView, cb1, cb2, clEn, clNormal, tvDesc1,
          tvDesc2, tvTitle, tvTitle1, tvTitle2);
    }
    // Example: if cl_normal is missing, cb_1, cb_2 and cl_en resolve, the fourth lookup returns
    // null, and the exception text ends with id/cl_normal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
