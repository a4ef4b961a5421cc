/*
 * Binds the activity_update_notification_email layout: inflate builds the tree, and bind finds the
 * email EditText and the ll_top_layout include, whose view becomes a ContentTitleEditBinding. The
 * private constructor then stores both alongside the ConstraintLayout root returned by getRoot.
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

public final class ActivityUpdateNotificationEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNotificationEmail;

  @NonNull
  public final ContentTitleEditBinding llTopLayout;

  private ActivityUpdateNotificationEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNotificationEmail, @NonNull ContentTitleEditBinding llTopLayout) {
    this.rootView = rootView;
    this.etNotificationEmail = etNotificationEmail;
    this.llTopLayout = llTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNotificationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNotificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done by hand below and throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_update_notification_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNotificationEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Because id is assigned before each lookup, the id left after a break belongs to the first
    // null view; et_notification_email is checked before ll_top_layout.
    missingId: {
      id = R.id.et_notification_email;
      EditText etNotificationEmail = rootView.findViewById(id);
      if (etNotificationEmail == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      View llTopLayout = rootView.findViewById(id);
      if (llTopLayout == null) {
        break missingId;
      }
      ContentTitleEditBinding binding_llTopLayout = ContentTitleEditBinding.bind(llTopLayout);

      return new ActivityUpdateNotificationEmailBinding((ConstraintLayout) rootView,
          etNotificationEmail, binding_llTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so a missing email field yields a message
    // ending in id/et_notification_email.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
