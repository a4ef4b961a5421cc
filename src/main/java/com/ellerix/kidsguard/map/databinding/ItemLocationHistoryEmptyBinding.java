/*
 * Binds a placeholder layout that has no referenced children and exposes only its LinearLayout
 * root. inflate creates the layout, and bind just null-checks and casts it.
 */
package com.ellerix.kidsguard.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.map.R;

public final class ItemLocationHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLocationHistoryEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationHistoryEmptyBinding bind(@NonNull View rootView) {
    // No lookups happen here, so this check is what turns a null root into an exception instead of
    // a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails this cast.
    return new ItemLocationHistoryEmptyBinding((LinearLayout) rootView);
  }
}
