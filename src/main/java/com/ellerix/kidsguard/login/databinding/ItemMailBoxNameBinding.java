/*
 * Wraps the item_mail_box_name layout, whose root is a single TextView, so getRoot and tvTitle
 * return the same view. The inflate overloads build that view and pass it to bind, which only
 * null-checks and casts it.
 */
package com.ellerix.kidsguard.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.login.R;

public final class ItemMailBoxNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemMailBoxNameBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailBoxNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailBoxNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mail_box_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailBoxNameBinding bind(@NonNull View rootView) {
    // The root is the only view in this layout, so there are no child ids to look up; the only
    // check made is that a root was supplied.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; the same object then fills
    // both the root and tvTitle.
    TextView textView = (TextView) rootView;

    return new ItemMailBoxNameBinding((TextView) rootView, textView);
  }
}
