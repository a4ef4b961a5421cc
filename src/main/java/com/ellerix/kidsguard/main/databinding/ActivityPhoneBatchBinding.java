/*
 * Binds the activity_phone_batch layout: inflate builds the tree and passes its root to bind,
 * which resolves eight required views by id and wraps two of them, the include and lay_empty
 * includes, in their own nested bindings. All fields are final and set once by the private
 * constructor, so an instance exists only when every view was found. A missing id stops binding
 * with a NullPointerException that names it.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.main.R;

public final class ActivityPhoneBatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatCheckBox cbAll;

  @NonNull
  public final ContentTitleBackBinding include;

  /**
   * Nested binding for the lay_empty include; its inner views are reached through this field, not
   * through this class.
   */
  @NonNull
  public final LayEmptyBinding layEmpty;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ConstraintLayout llControl;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAll;

  private ActivityPhoneBatchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull AppCompatCheckBox cbAll, @NonNull ContentTitleBackBinding include,
      @NonNull LayEmptyBinding layEmpty, @NonNull ConstraintLayout llContent,
      @NonNull ConstraintLayout llControl, @NonNull RecyclerView rvList, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbAll = cbAll;
    this.include = include;
    this.layEmpty = layEmpty;
    this.llContent = llContent;
    this.llControl = llControl;
    this.rvList = rvList;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Precondition: parent is non-null when attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_phone_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_all;
      AppCompatCheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      // The raw include view is kept only long enough to build ContentTitleBackBinding; the
      // instance stores the nested binding instead.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ContentTitleBackBinding binding_include = ContentTitleBackBinding.bind(include);

      id = R.id.lay_empty;
      View layEmpty = rootView.findViewById(id);
      if (layEmpty == null) {
        break missingId;
      }
      // This nested binding is built before the later lookups run, so if ll_content is missing,
      // the work done on both includes is discarded and the error names ll_content.
      LayEmptyBinding binding_layEmpty = LayEmptyBinding.bind(layEmpty);

      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_control;
      ConstraintLayout llControl = rootView.findViewById(id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityPhoneBatchBinding((ConstraintLayout) rootView, btnSave, cbAll,
          binding_include, binding_layEmpty, llContent, llControl, rvList, tvAll);
    }
    // Resolves the failing id to its full resource name, for example
    // com.ellerix.kidsguard.main:id/rv_list when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
