/*
 * Gives typed access to the item_permission layout: a ConstraintLayout root holding a state image,
 * a name label and a line view. Both inflate methods end in bind, which finds each child by id and
 * only then calls the private constructor, so bind is the only place an instance is created.
 */
package com.ellerix.kidsguard.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.me.R;

/**
 * A {@link ViewBinding} implementation for component {@code R.layout.item_permission}.
 */
public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private ItemPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's own size
    // attributes in the layout are dropped until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout params from it. The
    // view is then added by hand, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-view
      // message.
      return new ItemPermissionBinding((ConstraintLayout) rootView, ivState, tvName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
