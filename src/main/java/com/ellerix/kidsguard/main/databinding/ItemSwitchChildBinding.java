/*
 * Binds the item_switch_child layout, a RadioButton and a TextView under a ConstraintLayout root;
 * either inflate overload inflates the layout and passes the root to bind, which checks each
 * required child in a fixed order and builds the binding only when both exist.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class ItemSwitchChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RadioButton, and bind assigns the findViewById result to this type, so the view with
   * this id must be a RadioButton or binding fails with ClassCastException.
   */
  @NonNull
  public final RadioButton ivItemChildPic;

  @NonNull
  public final TextView tvItemChildName;

  private ItemSwitchChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton ivItemChildPic, @NonNull TextView tvItemChildName) {
    this.rootView = rootView;
    this.ivItemChildPic = ivItemChildPic;
    this.tvItemChildName = tvItemChildName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_switch_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchChildBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the view id that was not found.
    int id;
    // Lookups run in declaration order, so when both views are missing the error names
    // iv_item_child_pic, the first one checked.
    missingId: {
      id = R.id.iv_item_child_pic;
      RadioButton ivItemChildPic = rootView.findViewById(id);
      if (ivItemChildPic == null) {
        break missingId;
      }

      id = R.id.tv_item_child_name;
      TextView tvItemChildName = rootView.findViewById(id);
      if (tvItemChildName == null) {
        break missingId;
      }

      return new ItemSwitchChildBinding((ConstraintLayout) rootView, ivItemChildPic,
          tvItemChildName);
    }
    // The id left by the break is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
