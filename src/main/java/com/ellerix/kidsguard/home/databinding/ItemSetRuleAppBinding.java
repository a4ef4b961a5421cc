/*
 * Binds the item_set_rule_app layout, a RelativeLayout holding two image views, to typed final
 * fields. Inflation never attaches through the inflater itself; the root is added to the parent
 * only on request and is then passed to bind. bind returns a binding only when both children are
 * present, and otherwise throws naming the missing id.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;

public final class ItemSetRuleAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivDeleteDot;

  private ItemSetRuleAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivDeleteDot) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivDeleteDot = ivDeleteDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetRuleAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetRuleAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from it without adding it.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_set_rule_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetRuleAppBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete_dot;
      ImageView ivDeleteDot = rootView.findViewById(id);
      if (ivDeleteDot == null) {
        break missingId;
      }

      // Built only after both lookups return non-null; a non-RelativeLayout root throws
      // ClassCastException here.
      return new ItemSetRuleAppBinding((RelativeLayout) rootView, ivAppIcon, ivDeleteDot);
    }
    // Example: if only iv_delete_dot is absent, id holds R.id.iv_delete_dot, and the message gives
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
