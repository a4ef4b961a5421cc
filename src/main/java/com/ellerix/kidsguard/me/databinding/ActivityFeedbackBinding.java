/*
 * Binds the feedback form: a submit control, two EditText inputs, a nested title bar binding and
 * two text views, under a ConstraintLayout root. inflate inflates activity_feedback and passes the
 * root to bind. bind looks each view up in a fixed order and either builds the instance through
 * the private constructor or throws at the first absent view. Callers read input and set listeners
 * through the final fields.
 */
package com.ellerix.kidsguard.me.databinding;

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
import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.me.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ContentTitleBackBinding llTitle;

  @NonNull
  public final TextView tvFeedcbackTipsStr;

  /**
   * The view under tv_feedcback_title_str must be an InterBlackTextView or a subclass. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InterBlackTextView tvFeedcbackTitleStr;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etEmail, @NonNull EditText etMessage, @NonNull ContentTitleBackBinding llTitle,
       @NonNull TextView tvFeedcbackTipsStr, @NonNull InterBlackTextView tvFeedcbackTitleStr) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.llTitle = llTitle;
    this.tvFeedcbackTipsStr = tvFeedcbackTipsStr;
    this.tvFeedcbackTitleStr = tvFeedcbackTitleStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root itself. The parent is used for layout parameters and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Keeping id outside the labeled block means the exception names the first missing view. For
    // example, if btn_submit and et_email exist but et_message does not, the message names
    // et_message.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // The include is found as a plain View and handed to ContentTitleBackBinding.bind, whose own
      // exceptions propagate unchanged.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      ContentTitleBackBinding binding_llTitle = ContentTitleBackBinding.bind(llTitle);

      id = R.id.tv_feedcback_tips_str;
      TextView tvFeedcbackTipsStr = rootView.findViewById(id);
      if (tvFeedcbackTipsStr == null) {
        break missingId;
      }

      id = R.id.tv_feedcback_title_str;
      InterBlackTextView tvFeedcbackTitleStr = rootView.findViewById(id);
      if (tvFeedcbackTitleStr == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etEmail, etMessage,
          binding_llTitle, tvFeedcbackTipsStr, tvFeedcbackTitleStr);
    }
    // The resource name is looked up only on failure, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
