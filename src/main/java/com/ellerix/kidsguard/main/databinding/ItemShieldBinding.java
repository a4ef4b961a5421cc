/*
 * Holds typed references to the views of the item_shield layout: a check box and two text views
 * under a ConstraintLayout root. The inflate overloads build the view tree and hand it to bind,
 * which looks up each child by id and fails fast with the name of the first missing id. Only when
 * all three children exist does bind create the binding, whose fields stay final afterwards.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class ItemShieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox switchState;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind after all three child views have been found.
   */
  private ItemShieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox switchState, @NonNull TextView tvDescribe,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.switchState = switchState;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here; when attachToParent is true the parent must be non-null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShieldBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the view id that was not found.
    int id;
    missingId: {
      id = R.id.switch_state;
      AppCompatCheckBox switchState = rootView.findViewById(id);
      if (switchState == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemShieldBinding((ConstraintLayout) rootView, switchState, tvDescribe, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
