/*
 * Binds the view_app_icon_group layout, a ConstraintLayout with four numbered image views plus a
 * single image and a text, to final typed fields. Inflation creates the tree without attaching,
 * adds it to the parent when asked, and passes it to bind. bind requires all six children and
 * returns a binding only when every lookup succeeds. On the first miss it throws
 * NullPointerException with that view's resource name.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;

public final class ViewAppIconGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivSingle;

  @NonNull
  public final TextView tvSingle;

  private ViewAppIconGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView ivSingle, @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivSingle = ivSingle;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppIconGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppIconGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is done explicitly below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_app_icon_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppIconGroupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // The six checks run in this order and stop at the first null, so later ids go unchecked
      // once one is missing.
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_single;
      ImageView ivSingle = rootView.findViewById(id);
      if (ivSingle == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      // Reached only when all six views exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewAppIconGroupBinding((ConstraintLayout) rootView, iv1, iv2, iv3, iv4, ivSingle,
          tvSingle);
    }
    // Example: a layout lacking iv_3 and tv_single passes the iv_1 and iv_2 checks and breaks with
    // id equal to R.id.iv_3. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
