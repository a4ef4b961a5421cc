/*
 * Binds the activity_update_nick_name layout: inflate builds the tree from it, and bind finds the
 * name EditText and the ll_top_layout include. It wraps the include in a ContentTitleEditBinding,
 * then the private constructor stores both with the ConstraintLayout root.
 */
package com.ellerix.kidsguard.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.databinding.ContentTitleEditBinding;
import com.ellerix.kidsguard.me.R;

public final class ActivityUpdateNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etParentName;

  /**
   * Nested holder built from the view found under ll_top_layout.
   */
  @NonNull
  public final ContentTitleEditBinding llTopLayout;

  private ActivityUpdateNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etParentName, @NonNull ContentTitleEditBinding llTopLayout) {
    this.rootView = rootView;
    this.etParentName = etParentName;
    this.llTopLayout = llTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout's own root comes back. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNickNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in order, with id set first each time, so a null result breaks out naming that
    // view. If et_parent_name is missing, ll_top_layout is never looked up.
    missingId: {
      id = R.id.et_parent_name;
      EditText etParentName = rootView.findViewById(id);
      if (etParentName == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      View llTopLayout = rootView.findViewById(id);
      if (llTopLayout == null) {
        break missingId;
      }
      ContentTitleEditBinding binding_llTopLayout = ContentTitleEditBinding.bind(llTopLayout);

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityUpdateNickNameBinding((ConstraintLayout) rootView, etParentName,
          binding_llTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
