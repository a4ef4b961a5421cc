/*
 * Gives typed access to the views of the fragment_guide_one layout: a ConstraintLayout root
 * holding a guideline, an image and three text views. Both inflate overloads build the tree and
 * pass its root to bind, which looks up every child by id and throws if any is absent, so each
 * public field is non-null once an instance exists.
 */
package com.ellerix.kidsguard.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.login.R;

public final class FragmentGuideOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private FragmentGuideOneBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glBottom,
      @NonNull ImageView ivImage, @NonNull TextView tvDesc, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.glBottom = glBottom;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_guide_one, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideOneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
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

      // The cast expects the bound tree's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all five lookups have succeeded.
      return new FragmentGuideOneBinding((ConstraintLayout) rootView, glBottom, ivImage, tvDesc,
          tvTitle1, tvTitle2);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, if
    // tv_desc is absent, the message ends in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
