/*
 * Binds the item_web layout, an image, a text view and a line view under a ConstraintLayout root:
 * inflate builds and optionally attaches the tree, then bind finds iv_delete, tv_web_name and
 * v_line in order and throws a NullPointerException naming the first one missing.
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

import com.ellerix.kidsguard.main.R;

public final class ItemWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvWebName;

  /**
   * Declared as plain View, so the v_line element may be any view class.
   */
  @NonNull
  public final View vLine;

  private ItemWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvWebName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvWebName = tvWebName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_web, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the view id that was not found.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_web_name;
      TextView tvWebName = rootView.findViewById(id);
      if (tvWebName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // All three children are known non-null here; the root must also be a ConstraintLayout or
      // the cast throws.
      return new ItemWebBinding((ConstraintLayout) rootView, ivDelete, tvWebName, vLine);
    }
    // getResourceName gives the full name of the failing id rather than its number, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
