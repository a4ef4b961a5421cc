/*
 * Wraps the fragment_applimit_list_page layout, whose root is a MotionLayout, and exposes its
 * eight child views as typed fields. inflate loads the layout detached, adds it to a parent on
 * request, and delegates to bind. bind looks the ids up one at a time and returns a binding only
 * when each one resolves; on the first absent id it reports that id's resource name in a
 * NullPointerException. getRoot is typed as MotionLayout, so callers can reach its transition API
 * without casting.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;

public final class FragmentApplimitListPageBinding implements ViewBinding {
  /**
   * The declared type sets what bind's cast needs: the layout's top-level element must be a
   * MotionLayout or a subclass of it.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Typed as RelativeLayout; a layout that puts another view class under btn_add_app_limits fails
   * in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnAddAppLimits;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final CheckBox cbSelectAll;

  /**
   * MotionLayout itself extends ConstraintLayout, but this field holds the inner view found under
   * cl_delete, not the root.
   */
  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvEmpty;

  private FragmentApplimitListPageBinding(@NonNull MotionLayout rootView,
      @NonNull RelativeLayout btnAddAppLimits, @NonNull TextView btnDelete,
      @NonNull TextView btnEdit, @NonNull CheckBox cbSelectAll, @NonNull ConstraintLayout clDelete,
      @NonNull ImageView ivAddIcon, @NonNull RecyclerView rlList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnAddAppLimits = btnAddAppLimits;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.cbSelectAll = cbSelectAll;
    this.clDelete = clDelete;
    this.ivAddIcon = ivAddIcon;
    this.rlList = rlList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplimitListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplimitListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_applimit_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplimitListPageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_add_app_limits;
      // Lookups run top to bottom; when several ids are absent, only the first in this order
      // reaches the exception.
      RelativeLayout btnAddAppLimits = rootView.findViewById(id);
      if (btnAddAppLimits == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.cl_delete;
      ConstraintLayout clDelete = rootView.findViewById(id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.iv_add_icon;
      ImageView ivAddIcon = rootView.findViewById(id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Every child lookup has already succeeded, so a wrong root type is the only failure left at
      // this cast.
      return new FragmentApplimitListPageBinding((MotionLayout) rootView, btnAddAppLimits,
          btnDelete, btnEdit, cbSelectAll, clDelete, ivAddIcon, rlList, tvEmpty);
    }
    // id holds the failing lookup, for example rl_list if the RecyclerView were removed from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
