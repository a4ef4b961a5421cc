package com.ellerix.kidsguard.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.R;

import java.util.Objects;

/**
 * Binding for toolbar_title_back. Its views are inflated straight into a parent, and that parent
 * becomes the root.
 */
public final class ToolbarTitleBackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView igBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvContentBackRight;

  @NonNull
  public final TextView tvTitle;

  private ToolbarTitleBackBinding(@NonNull View rootView, @NonNull ImageView igBack,
      @NonNull ImageView ivRight, @NonNull TextView tvContentBackRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.igBack = igBack;
    this.ivRight = ivRight;
    this.tvContentBackRight = tvContentBackRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are inflated into it and then looked up from it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.toolbar_title_back, parent);
    // Lookups search the whole parent, so a view already in it with one of these ids may be
    // matched before the inflated one.
    return bind(parent);
  }

  @NonNull
  public static ToolbarTitleBackBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order. The first missing id ends the search and is reported by
    // its resource name.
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

      return new ToolbarTitleBackBinding(rootView, igBack, ivRight, tvContentBackRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
