/*
 * Binds the popup_list_app layout, a ConstraintLayout root containing one RecyclerView; inflate
 * builds the tree and bind ensures rv_list exists before returning the binding.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class PopupListAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the view with id rv_list to this RecyclerView type, so a view of another class
   * under that id throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvList;

  private PopupListAppBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_list_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListAppBinding bind(@NonNull View rootView) {
    int id = R.id.rv_list;
    RecyclerView rvList = rootView.findViewById(id);
    if (rvList == null) {
      // The numeric id is turned into its resource name so the message identifies rv_list.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopupListAppBinding((ConstraintLayout) rootView, rvList);
  }
}
