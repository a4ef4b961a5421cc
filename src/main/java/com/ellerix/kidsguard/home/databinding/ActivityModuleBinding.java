/*
 * Binds a layout whose top view is a LinearLayout, exposing a Button and two EditText fields.
 * getRoot and the constructor use LinearLayout rather than ConstraintLayout, so bind casts the
 * root to that type. The flow is the same as elsewhere: inflate detached, attach on request, then
 * look up children in bind.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;

public final class ActivityModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  private ActivityModuleBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etAccount, @NonNull EditText etPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false to the inflater keeps root as the LinearLayout itself;
    // adding it to parent is done separately and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The three lookups run in the order btn_login, et_account, et_password, and the first null
    // one is named in the exception.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException on this cast.
      return new ActivityModuleBinding((LinearLayout) rootView, btnLogin, etAccount, etPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
