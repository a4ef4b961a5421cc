/*
 * Binds the fragment_homepage layout, rooted at a RelativeLayout, to twelve typed child views,
 * among them three FragmentContainerViews, a SwipeRefreshLayout and a ScrollView. inflate builds
 * the tree from the layout resource and may attach it to a parent. bind then looks up each child
 * by ID in field order, casts each to its declared class, and hands them all to the private
 * constructor. A missing ID stops binding with a NullPointerException naming that ID, so every
 * public field of a built binding is non-null.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.main.R;

public final class FragmentHomepageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to RelativeLayout,
   * so a different root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clHomePageHead;

  /**
   * The three FragmentContainerView fields are only located by ID here; nothing in this binding
   * adds fragments to them.
   */
  @NonNull
  public final FragmentContainerView fvAppfun;

  @NonNull
  public final FragmentContainerView fvAppuse;

  @NonNull
  public final FragmentContainerView fvLocation;

  @NonNull
  public final ImageView ivHomePageChangeChild;

  @NonNull
  public final ImageView ivHomePageChildPic;

  @NonNull
  public final SwipeRefreshLayout srlHomePage;

  @NonNull
  public final ScrollView svHomePage;

  @NonNull
  public final TextView tvHomePageChildDevice;

  @NonNull
  public final TextView tvHomePageChildHint;

  @NonNull
  public final InterBlackTextView tvHomePageChildName;

  /**
   * Kept as a plain View, so any view class under v_line binds; it is the one lookup in bind with
   * no cast.
   */
  @NonNull
  public final View vLine;

  private FragmentHomepageBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clHomePageHead, @NonNull FragmentContainerView fvAppfun,
      @NonNull FragmentContainerView fvAppuse, @NonNull FragmentContainerView fvLocation,
      @NonNull ImageView ivHomePageChangeChild, @NonNull ImageView ivHomePageChildPic,
      @NonNull SwipeRefreshLayout srlHomePage, @NonNull ScrollView svHomePage,
      @NonNull TextView tvHomePageChildDevice, @NonNull TextView tvHomePageChildHint,
      @NonNull InterBlackTextView tvHomePageChildName, @NonNull View vLine) {
    this.rootView = rootView;
    this.clHomePageHead = clHomePageHead;
    this.fvAppfun = fvAppfun;
    this.fvAppuse = fvAppuse;
    this.fvLocation = fvLocation;
    this.ivHomePageChangeChild = ivHomePageChangeChild;
    this.ivHomePageChildPic = ivHomePageChildPic;
    this.srlHomePage = srlHomePage;
    this.svHomePage = svHomePage;
    this.tvHomePageChildDevice = tvHomePageChildDevice;
    this.tvHomePageChildHint = tvHomePageChildHint;
    this.tvHomePageChildName = tvHomePageChildName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, the only combination of those
    // two arguments that allows a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent. The root is
    // then added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, from cl_home_page_head to v_line, and stop at the first null. If
    // fv_location and v_line are both absent, the exception names fv_location and v_line is never
    // searched for.
    missingId: {
      id = R.id.cl_home_page_head;
      ConstraintLayout clHomePageHead = (ConstraintLayout) rootView.findViewById(id);
      if (clHomePageHead == null) {
        break missingId;
      }

      id = R.id.fv_appfun;
      FragmentContainerView fvAppfun = (FragmentContainerView) rootView.findViewById(id);
      if (fvAppfun == null) {
        break missingId;
      }

      id = R.id.fv_appuse;
      FragmentContainerView fvAppuse = (FragmentContainerView) rootView.findViewById(id);
      if (fvAppuse == null) {
        break missingId;
      }

      id = R.id.fv_location;
      FragmentContainerView fvLocation = (FragmentContainerView) rootView.findViewById(id);
      if (fvLocation == null) {
        break missingId;
      }

      id = R.id.iv_home_page_change_child;
      ImageView ivHomePageChangeChild = (ImageView) rootView.findViewById(id);
      if (ivHomePageChangeChild == null) {
        break missingId;
      }

      id = R.id.iv_home_page_child_pic;
      ImageView ivHomePageChildPic = (ImageView) rootView.findViewById(id);
      if (ivHomePageChildPic == null) {
        break missingId;
      }

      id = R.id.srl_home_page;
      SwipeRefreshLayout srlHomePage = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srlHomePage == null) {
        break missingId;
      }

      id = R.id.sv_home_page;
      ScrollView svHomePage = (ScrollView) rootView.findViewById(id);
      if (svHomePage == null) {
        break missingId;
      }

      id = R.id.tv_home_page_child_device;
      TextView tvHomePageChildDevice = (TextView) rootView.findViewById(id);
      if (tvHomePageChildDevice == null) {
        break missingId;
      }

      id = R.id.tv_home_page_child_hint;
      TextView tvHomePageChildHint = (TextView) rootView.findViewById(id);
      if (tvHomePageChildHint == null) {
        break missingId;
      }

      id = R.id.tv_home_page_child_name;
      InterBlackTextView tvHomePageChildName = (InterBlackTextView) rootView.findViewById(id);
      if (tvHomePageChildName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The RelativeLayout cast applies to the view passed in, not to any found child. It throws
      // ClassCastException if that view has another class.
      return new FragmentHomepageBinding((RelativeLayout) rootView, clHomePageHead, fvAppfun,
          fvAppuse, fvLocation, ivHomePageChangeChild, ivHomePageChildPic, srlHomePage, svHomePage,
          tvHomePageChildDevice, tvHomePageChildHint, tvHomePageChildName, vLine);
    }
    // The resource name replaces the numeric ID in the message. An ID unknown to these resources
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
