/*
 * Binds the item_unbind_dialog layout: a check box, a nested LinearLayout and a text view under a
 * RelativeLayout root. inflate delegates to bind, which requires all three children and stops at
 * the first that is missing. The missing child's resource name goes into a NullPointerException;
 * otherwise bind returns a holder with final fields for the three views.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class ItemUnbindDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * A child looked up by id, separate from the RelativeLayout root.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDeviceName;

  private ItemUnbindDialogBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llItem, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llItem = llItem;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnbindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnbindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unbind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnbindDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the view id that was not found.
    int id;
    // Checked in the order cb_select, ll_item, tv_device_name; for example, a layout lacking only
    // ll_item exits after the second lookup and the message names ll_item.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, which is what lets the fields be
      // marked NonNull.
      return new ItemUnbindDialogBinding((RelativeLayout) rootView, cbSelect, llItem, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
