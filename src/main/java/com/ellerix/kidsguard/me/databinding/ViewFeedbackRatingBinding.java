/*
 * Wraps the view_feedback_rating layout, a LinearLayout with five RadioButtons, so callers reach
 * each button through a final field instead of repeated lookups. Either inflate method hands the
 * new root to bind, which checks that all five ids resolve, in order from one to five, before
 * calling the private constructor.
 */
package com.ellerix.kidsguard.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.me.R;

/**
 * A {@link ViewBinding} implementation for component {@code R.layout.view_feedback_rating}.
 */
public final class ViewFeedbackRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton ivRating1;

  @NonNull
  public final RadioButton ivRating2;

  @NonNull
  public final RadioButton ivRating3;

  @NonNull
  public final RadioButton ivRating4;

  @NonNull
  public final RadioButton ivRating5;

  private ViewFeedbackRatingBinding(@NonNull LinearLayout rootView, @NonNull RadioButton ivRating1,
      @NonNull RadioButton ivRating2, @NonNull RadioButton ivRating3,
      @NonNull RadioButton ivRating4, @NonNull RadioButton ivRating5) {
    this.rootView = rootView;
    this.ivRating1 = ivRating1;
    this.ivRating2 = ivRating2;
    this.ivRating3 = ivRating3;
    this.ivRating4 = ivRating4;
    this.ivRating5 = ivRating5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is asked for, because the addView call
    // below does the attaching.
    View root = inflater.inflate(R.layout.view_feedback_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackRatingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_rating_1;
      // findViewById searches the root and all its descendants. The result is cast to RadioButton
      // at this assignment, so a view of another class under this id throws ClassCastException
      // instead of reaching the missing-view path.
      RadioButton ivRating1 = rootView.findViewById(id);
      if (ivRating1 == null) {
        break missingId;
      }

      id = R.id.iv_rating_2;
      RadioButton ivRating2 = rootView.findViewById(id);
      if (ivRating2 == null) {
        break missingId;
      }

      id = R.id.iv_rating_3;
      RadioButton ivRating3 = rootView.findViewById(id);
      if (ivRating3 == null) {
        break missingId;
      }

      id = R.id.iv_rating_4;
      RadioButton ivRating4 = rootView.findViewById(id);
      if (ivRating4 == null) {
        break missingId;
      }

      id = R.id.iv_rating_5;
      RadioButton ivRating5 = rootView.findViewById(id);
      if (ivRating5 == null) {
        break missingId;
      }

      return new ViewFeedbackRatingBinding((LinearLayout) rootView, ivRating1, ivRating2,
          ivRating3, ivRating4, ivRating5);
    }
    // For example, if buttons one and two resolve but iv_rating_3 does not, id still holds
    // R.id.iv_rating_3 when the block is left. The message then names that entry, as its package
    // followed by id/iv_rating_3, and buttons four and five are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
