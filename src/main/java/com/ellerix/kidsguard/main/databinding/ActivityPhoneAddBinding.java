/*
 * Binds the activity_phone_add layout, whose ConstraintLayout root holds two EditText fields, an
 * included title layout and a TextView. inflate builds the tree and calls bind, which looks up
 * each id in field order, wraps the ll_title include in a ContentTitleBackBinding, and constructs
 * the instance only after all four lookups succeed.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.main.R;

public final class ActivityPhoneAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  /**
   * Stored as a nested binding, so the title layout's own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final ContentTitleBackBinding llTitle;

  @NonNull
  public final TextView tvOk;

  private ActivityPhoneAddBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNumber, @NonNull ContentTitleBackBinding llTitle,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.llTitle = llTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; attachment, if
    // requested, is done separately by addView.
    View root = inflater.inflate(R.layout.activity_phone_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      // The include's id is looked up as a plain View because only its root is needed to hand to
      // ContentTitleBackBinding.bind.
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      ContentTitleBackBinding binding_llTitle = ContentTitleBackBinding.bind(llTitle);

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the nested title binding is passed in
      // place of its raw view.
      return new ActivityPhoneAddBinding((ConstraintLayout) rootView, etName, etNumber,
          binding_llTitle, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
