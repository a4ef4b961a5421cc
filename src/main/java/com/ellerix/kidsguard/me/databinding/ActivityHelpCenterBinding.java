/*
 * Binds the help center screen, which has a nested title bar binding and a RecyclerView under a
 * ConstraintLayout root. inflate inflates activity_help_center and calls bind. bind checks the
 * title include first, then the list, and throws naming the first one missing. Otherwise it
 * returns an instance whose fields never change.
 */
package com.ellerix.kidsguard.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.me.R;

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentTitleBackBinding includeTitle;

  @NonNull
  public final RecyclerView rvList;

  private ActivityHelpCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentTitleBackBinding includeTitle, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root rather than the parent. Attaching only happens afterwards when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // Checked first, so a missing include is reported even if rv_list is also absent. The found
      // view is resolved further by ContentTitleBackBinding.bind, whose exceptions propagate
      // unchanged.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      ContentTitleBackBinding binding_includeTitle = ContentTitleBackBinding.bind(includeTitle);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityHelpCenterBinding((ConstraintLayout) rootView, binding_includeTitle,
          rvList);
    }
    // id still holds whichever identifier failed, so the message names include_title or rv_list
    // accordingly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
