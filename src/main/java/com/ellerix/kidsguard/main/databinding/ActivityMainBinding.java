/*
 * Binds the activity_main layout: inflate builds the view tree and passes its root to bind, which
 * resolves six required views, among them a BottomNavigationView and a FragmentContainerView, and
 * stores them in final public fields. The constructor is private, so bind is the only path to an
 * instance, and a constructed binding never holds a null view.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ellerix.kidsguard.main.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bnvDashboard;

  @NonNull
  public final ConstraintLayout clChildVersion;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDashboardActive;

  @NonNull
  public final ImageView ivDashboardClose;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bnvDashboard, @NonNull ConstraintLayout clChildVersion,
      @NonNull ImageView ivClose, @NonNull ImageView ivDashboardActive,
      @NonNull ImageView ivDashboardClose, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bnvDashboard = bnvDashboard;
    this.clChildVersion = clChildVersion;
    this.ivClose = ivClose;
    this.ivDashboardActive = ivDashboardActive;
    this.ivDashboardClose = ivDashboardClose;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, leaving the caller to
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView below rather than by the inflater, so inflate always
    // returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is checked in turn, and the first one not found in rootView's subtree ends the
      // block, so views found earlier are discarded.
      id = R.id.bnv_dashboard;
      BottomNavigationView bnvDashboard = rootView.findViewById(id);
      if (bnvDashboard == null) {
        break missingId;
      }

      id = R.id.cl_child_version;
      ConstraintLayout clChildVersion = rootView.findViewById(id);
      if (clChildVersion == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_active;
      ImageView ivDashboardActive = rootView.findViewById(id);
      if (ivDashboardActive == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_close;
      ImageView ivDashboardClose = rootView.findViewById(id);
      if (ivDashboardClose == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bnvDashboard, clChildVersion,
          ivClose, ivDashboardActive, ivDashboardClose, navHostFragment);
    }
    // The last id assigned before the break is the missing one, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
