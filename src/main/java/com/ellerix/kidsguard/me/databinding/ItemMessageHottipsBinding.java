/*
 * Binds the item_message_hottips layout: inflate builds the tree from it, and bind finds five
 * views by id under the ConstraintLayout root, then the private constructor stores them. clContent
 * is a child looked up by id, so it is a different object from the one getRoot returns.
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

public final class ItemMessageHottipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewRedDot;

  private ItemMessageHottipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivMain, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivMain = ivMain;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHottipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHottipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the item's own root is returned. Attaching is done by hand
    // below and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_message_hottips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHottipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the first null view in the
    // order cl_content, iv_main, tv_time, tv_title, view_red_dot. Example: if only tv_time is
    // missing, id holds R.id.tv_time and view_red_dot is never checked.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = rootView.findViewById(id);
      if (viewRedDot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMessageHottipsBinding((ConstraintLayout) rootView, clContent, ivMain, tvTime,
          tvTitle, viewRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
