/*
 * Provides typed fields for the item_home_page_tool_android layout, whose root is a LinearLayout
 * holding two image views and two text views. inflate creates the tree, and bind resolves the four
 * children by id in a fixed order. A binding is returned only when all four exist; otherwise a
 * NullPointerException names the first one absent.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class ItemHomePageToolAndroidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemToolPic;

  @NonNull
  public final ImageView ivItemToolVip;

  @NonNull
  public final TextView tvItemToolCenterText;

  @NonNull
  public final TextView tvItemToolName;

  private ItemHomePageToolAndroidBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemToolPic, @NonNull ImageView ivItemToolVip,
      @NonNull TextView tvItemToolCenterText, @NonNull TextView tvItemToolName) {
    this.rootView = rootView;
    this.ivItemToolPic = ivItemToolPic;
    this.ivItemToolVip = ivItemToolVip;
    this.tvItemToolCenterText = tvItemToolCenterText;
    this.tvItemToolName = tvItemToolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemHomePageToolAndroidBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageToolAndroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_page_tool_android, parent, false);
    // The flag controls only this explicit add; with a null parent and true, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageToolAndroidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_tool_pic;
      // A view found under this id but of another class makes this assignment throw
      // ClassCastException before the null check is reached.
      ImageView ivItemToolPic = rootView.findViewById(id);
      if (ivItemToolPic == null) {
        break missingId;
      }

      id = R.id.iv_item_tool_vip;
      ImageView ivItemToolVip = rootView.findViewById(id);
      if (ivItemToolVip == null) {
        break missingId;
      }

      id = R.id.tv_item_tool_center_text;
      TextView tvItemToolCenterText = rootView.findViewById(id);
      if (tvItemToolCenterText == null) {
        break missingId;
      }

      id = R.id.tv_item_tool_name;
      TextView tvItemToolName = rootView.findViewById(id);
      if (tvItemToolName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemHomePageToolAndroidBinding((LinearLayout) rootView, ivItemToolPic,
          ivItemToolVip, tvItemToolCenterText, tvItemToolName);
    }
    // Only reached by a break, when id holds the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
