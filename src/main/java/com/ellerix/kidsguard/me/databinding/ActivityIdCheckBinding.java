/*
 * Binds the activity_id_check layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which finds nine views by id, wraps the included title in its own holder, and
 * hands everything to the private constructor. Instances come only from inflate or bind, so every
 * field points into the tree that getRoot returns. bind stops at the first id it cannot find.
 */
package com.ellerix.kidsguard.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.me.R;

public final class ActivityIdCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etPsw1;

  @NonNull
  public final TextView etPsw2;

  @NonNull
  public final TextView etPsw3;

  @NonNull
  public final TextView etPsw4;

  /**
   * A nested holder rather than a raw view, so the title's own children are reached through it.
   */
  @NonNull
  public final ContentTitleBackBinding includeTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar pgTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  private ActivityIdCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etPsw1,
      @NonNull TextView etPsw2, @NonNull TextView etPsw3, @NonNull TextView etPsw4,
      @NonNull ContentTitleBackBinding includeTitle, @NonNull LinearLayout ll,
      @NonNull ProgressBar pgTime, @NonNull TextView tvHint, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etPsw1 = etPsw1;
    this.etPsw2 = etPsw2;
    this.etPsw3 = etPsw3;
    this.etPsw4 = etPsw4;
    this.includeTitle = includeTitle;
    this.ll = ll;
    this.pgTime = pgTime;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below, so root is always
    // the layout's own root view.
    View root = inflater.inflate(R.layout.activity_id_check, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so at a break it names the view that was null, and only the
    // first gap in this fixed order is reported. Example: with all four et_psw views present but
    // include_title absent, id holds R.id.include_title.
    missingId: {
      id = R.id.et_psw1;
      TextView etPsw1 = rootView.findViewById(id);
      if (etPsw1 == null) {
        break missingId;
      }

      id = R.id.et_psw2;
      TextView etPsw2 = rootView.findViewById(id);
      if (etPsw2 == null) {
        break missingId;
      }

      id = R.id.et_psw3;
      TextView etPsw3 = rootView.findViewById(id);
      if (etPsw3 == null) {
        break missingId;
      }

      id = R.id.et_psw4;
      TextView etPsw4 = rootView.findViewById(id);
      if (etPsw4 == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      ContentTitleBackBinding binding_includeTitle = ContentTitleBackBinding.bind(includeTitle);

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.pg_time;
      ProgressBar pgTime = rootView.findViewById(id);
      if (pgTime == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityIdCheckBinding((ConstraintLayout) rootView, etPsw1, etPsw2, etPsw3, etPsw4,
          binding_includeTitle, ll, pgTime, tvHint, tvTime);
    }
    // getResourceName yields the package:type/entry form, so the example above ends in
    // id/include_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
