/*
 * Binds the item_simple layout, whose LinearLayout root is exposed both as the root and as llItem
 * plus one text view found by id; inflate builds the tree and delegates to bind, which throws with
 * the resource name of tv if it is absent.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class ItemSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tv;

  private ItemSimpleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleBinding bind(@NonNull View rootView) {
    // The root itself serves as llItem, so llItem and getRoot() return the same object; a root
    // that is not a LinearLayout throws ClassCastException here, before any lookup.
    LinearLayout llItem = (LinearLayout) rootView;

    int id = R.id.tv;
    TextView tv = rootView.findViewById(id);
    if (tv == null) {
      // getResourceName turns the numeric id into its full resource name, ending in id/tv, for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSimpleBinding((LinearLayout) rootView, llItem, tv);
  }
}
