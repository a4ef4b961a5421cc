/*
 * Binds a layout whose top view is a ConstraintLayout to typed fields for its FrameLayout
 * container and its BackToolBar, which is found under the toolbar_title id. The one-argument
 * inflate delegates to the three-argument one, which inflates and hands the view to bind. bind
 * resolves both ids and calls the private constructor, so every instance holds non-null views.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.view.BackToolBar;
import com.ellerix.kidsguard.home.R;

public final class ActivityApplimitSetAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final BackToolBar toolbarTitle;

  private ActivityApplimitSetAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull BackToolBar toolbarTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplimitSetAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplimitSetAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated top view rather than parent. When
    // attachToParent is true, the view is added by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_applimit_set_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplimitSetAppBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      BackToolBar toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout fails the
      // cast here.
      return new ActivityApplimitSetAppBinding((ConstraintLayout) rootView, flContainer,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
