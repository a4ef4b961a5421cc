/*
 * Binds the activity_guide layout's ConstraintLayout root to three children, a Guideline, a
 * DotView and a ViewPager. inflate and bind share one path: inflate produces the root view and
 * bind checks that each child exists before the private constructor stores them. A missing child
 * stops construction with a NullPointerException that names its id.
 */
package com.ellerix.kidsguard.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ellerix.kidsguard.login.R;
import com.ellerix.kidsguard.login.view.DotView;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final DotView viewDot;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind's null checks always run before an instance exists.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glBottom,
      @NonNull DotView viewDot, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.glBottom = glBottom;
    this.viewDot = viewDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root. When
    // attachToParent is true it is attached by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the later lookups, and id still holds the missing view's
    // id for the message below.
    missingId: {
      id = R.id.gl_bottom;
      Guideline glBottom = rootView.findViewById(id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.view_dot;
      DotView viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new ActivityGuideBinding((ConstraintLayout) rootView, glBottom, viewDot, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
