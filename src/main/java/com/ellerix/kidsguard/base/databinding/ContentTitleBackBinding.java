package com.ellerix.kidsguard.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.R;

/**
 * Binding for content_title_back. The root LinearLayout is also exposed as llTopLayout.
 */
public final class ContentTitleBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContentBackRight;

  @NonNull
  public final TextView tvTitle;

  private ContentTitleBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView igBack,
      @NonNull ImageView ivRight, @NonNull LinearLayout llTopLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvContentBackRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.igBack = igBack;
    this.ivRight = ivRight;
    this.llTopLayout = llTopLayout;
    this.toolbar = toolbar;
    this.tvContentBackRight = tvContentBackRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added by hand when attachToParent is
    // set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.content_title_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTitleBackBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order. The first missing one breaks out of the block and is
    // reported by its resource name.
    missingId: {
      id = R.id.ig_Back;
      ImageView igBack = rootView.findViewById(id);
      if (igBack == null) {
        break missingId;
      }

      id = R.id.iv_Right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // The root itself is the top layout. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout llTopLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content_back_right;
      TextView tvContentBackRight = rootView.findViewById(id);
      if (tvContentBackRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ContentTitleBackBinding((LinearLayout) rootView, igBack, ivRight, llTopLayout,
          toolbar, tvContentBackRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
