/*
 * Binds the activity_family_phone layout to sixteen public view fields: inflate builds the view
 * tree and hands its root to bind, which finds each required view by id, wraps the included
 * lay_title view in a ContentTitleBackBinding, and constructs the instance only if every lookup
 * succeeds. Fields are final and set once through the private constructor, so callers read views
 * directly without repeated findViewById calls. Any absent id aborts binding with a
 * NullPointerException naming that id.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.main.R;

public final class ActivityFamilyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final AppCompatCheckBox cbAll;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clControl;

  /**
   * Nested binding for the included title layout rather than a raw view, so its children are
   * reached through this object.
   */
  @NonNull
  public final ContentTitleBackBinding layTitle;

  @NonNull
  public final ConstraintLayout llControl;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatCheckBox switchState;

  @NonNull
  public final TextView tvAddFromContact;

  @NonNull
  public final TextView tvAddNumber;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhileListTitle;

  private ActivityFamilyPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull AppCompatCheckBox cbAll, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clControl, @NonNull ContentTitleBackBinding layTitle,
      @NonNull ConstraintLayout llControl, @NonNull RelativeLayout rl,
      @NonNull RecyclerView rvList, @NonNull AppCompatCheckBox switchState,
      @NonNull TextView tvAddFromContact, @NonNull TextView tvAddNumber, @NonNull TextView tvAll,
      @NonNull TextView tvDesc, @NonNull TextView tvEmpty, @NonNull TextView tvTitle,
      @NonNull TextView tvWhileListTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbAll = cbAll;
    this.cl = cl;
    this.clControl = clControl;
    this.layTitle = layTitle;
    this.llControl = llControl;
    this.rl = rl;
    this.rvList = rvList;
    this.switchState = switchState;
    this.tvAddFromContact = tvAddFromContact;
    this.tvAddNumber = tvAddNumber;
    this.tvAll = tvAll;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.tvWhileListTitle = tvWhileListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no parent to build
    // params from and are dropped; the caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params match its type; attaching is left to addView
    // below, and attachToParent with a null parent would fail there.
    View root = inflater.inflate(R.layout.activity_family_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field-name order, so when several ids are absent only the first is
      // reported; for example, if both tv_desc and tv_empty are missing, the message names
      // tv_desc.
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_all;
      AppCompatCheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_control;
      ConstraintLayout clControl = rootView.findViewById(id);
      if (clControl == null) {
        break missingId;
      }

      id = R.id.lay_title;
      View layTitle = rootView.findViewById(id);
      if (layTitle == null) {
        break missingId;
      }
      // Binding the include is delegated to ContentTitleBackBinding, which receives the found view
      // as its root; the remaining lookups continue only after it returns.
      ContentTitleBackBinding binding_layTitle = ContentTitleBackBinding.bind(layTitle);

      id = R.id.ll_control;
      ConstraintLayout llControl = rootView.findViewById(id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // switch_state is looked up as an AppCompatCheckBox, the same type as cb_all, so its state
      // is a checked flag.
      id = R.id.switch_state;
      AppCompatCheckBox switchState = rootView.findViewById(id);
      if (switchState == null) {
        break missingId;
      }

      id = R.id.tv_add_from_contact;
      TextView tvAddFromContact = rootView.findViewById(id);
      if (tvAddFromContact == null) {
        break missingId;
      }

      id = R.id.tv_add_number;
      TextView tvAddNumber = rootView.findViewById(id);
      if (tvAddNumber == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_whileList_title;
      TextView tvWhileListTitle = rootView.findViewById(id);
      if (tvWhileListTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; another root type
      // throws ClassCastException here even though every child was found.
      return new ActivityFamilyPhoneBinding((LinearLayout) rootView, btnDelete, cbAll, cl,
          clControl, binding_layTitle, llControl, rl, rvList, switchState, tvAddFromContact,
          tvAddNumber, tvAll, tvDesc, tvEmpty, tvTitle, tvWhileListTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name such as
    // com.ellerix.kidsguard.main:id/tv_desc, making the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
