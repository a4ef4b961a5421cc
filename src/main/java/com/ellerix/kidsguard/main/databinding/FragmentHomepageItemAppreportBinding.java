/*
 * Wraps the fragment_homepage_item_appreport layout, giving typed access to its ConstraintLayout
 * root and twenty-four child views, among them three numbered sets of an ImageView, two TextViews
 * and a View that share the suffixes 1 to 3. Control runs from inflate to bind to the private
 * constructor: inflate builds the tree from the layout resource, bind resolves each child by id in
 * a fixed order, and the constructor only stores the results. Instances share no state; each
 * binding holds references into the single view tree it was built from, so two inflate calls give
 * two independent trees.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;
import com.ellerix.kidsguard.main.view.CircleScaleView;

public final class FragmentHomepageItemAppreportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its declared type matches the cast in bind, so the layout's top
   * element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppView;

  @NonNull
  public final CircleScaleView csv;

  @NonNull
  public final RelativeLayout cvApp;

  @NonNull
  public final ImageView ivActiveApp;

  @NonNull
  public final ImageView ivTopApp1;

  @NonNull
  public final ImageView ivTopApp2;

  @NonNull
  public final ImageView ivTopApp3;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAppHint;

  @NonNull
  public final TextView tvActiveApp;

  @NonNull
  public final TextView tvAppMore;

  @NonNull
  public final TextView tvAppTimeSum;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvBindNow;

  @NonNull
  public final TextView tvNodeviceBind;

  @NonNull
  public final TextView tvTopApp1;

  @NonNull
  public final TextView tvTopApp2;

  @NonNull
  public final TextView tvTopApp3;

  @NonNull
  public final TextView tvTopAppTime1;

  @NonNull
  public final TextView tvTopAppTime2;

  @NonNull
  public final TextView tvTopAppTime3;

  @NonNull
  public final View vProgress1;

  @NonNull
  public final View vProgress2;

  @NonNull
  public final View vProgress3;

  /**
   * Private, so the only route to an instance is bind, which has already resolved every argument;
   * the parameter order here must match the argument order of the call in bind.
   */
  private FragmentHomepageItemAppreportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppView, @NonNull CircleScaleView csv,
      @NonNull RelativeLayout cvApp, @NonNull ImageView ivActiveApp, @NonNull ImageView ivTopApp1,
      @NonNull ImageView ivTopApp2, @NonNull ImageView ivTopApp3, @NonNull View line,
      @NonNull LinearLayout llAppHint, @NonNull TextView tvActiveApp, @NonNull TextView tvAppMore,
      @NonNull TextView tvAppTimeSum, @NonNull TextView tvAppTitle, @NonNull TextView tvBindNow,
      @NonNull TextView tvNodeviceBind, @NonNull TextView tvTopApp1, @NonNull TextView tvTopApp2,
      @NonNull TextView tvTopApp3, @NonNull TextView tvTopAppTime1,
      @NonNull TextView tvTopAppTime2, @NonNull TextView tvTopAppTime3, @NonNull View vProgress1,
      @NonNull View vProgress2, @NonNull View vProgress3) {
    this.rootView = rootView;
    this.clAppView = clAppView;
    this.csv = csv;
    this.cvApp = cvApp;
    this.ivActiveApp = ivActiveApp;
    this.ivTopApp1 = ivTopApp1;
    this.ivTopApp2 = ivTopApp2;
    this.ivTopApp3 = ivTopApp3;
    this.line = line;
    this.llAppHint = llAppHint;
    this.tvActiveApp = tvActiveApp;
    this.tvAppMore = tvAppMore;
    this.tvAppTimeSum = tvAppTimeSum;
    this.tvAppTitle = tvAppTitle;
    this.tvBindNow = tvBindNow;
    this.tvNodeviceBind = tvNodeviceBind;
    this.tvTopApp1 = tvTopApp1;
    this.tvTopApp2 = tvTopApp2;
    this.tvTopApp3 = tvTopApp3;
    this.tvTopAppTime1 = tvTopAppTime1;
    this.tvTopAppTime2 = tvTopAppTime2;
    this.tvTopAppTime3 = tvTopAppTime3;
    this.vProgress1 = vProgress1;
    this.vProgress2 = vProgress2;
    this.vProgress3 = vProgress3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageItemAppreportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the layout's
    // root layout_ attributes are dropped and the caller must supply parameters when adding the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageItemAppreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root rather than the
    // parent; the parent still provides layout parameters, and attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_homepage_item_appreport, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageItemAppreportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call; since
    // id is assigned just before every lookup, it still holds the id that failed when control
    // reaches the error path after the block.
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest is named:
      // with both cl_app_view and csv missing, the message reports cl_app_view and csv is never
      // searched.
      id = R.id.cl_app_view;
      ConstraintLayout clAppView = rootView.findViewById(id);
      if (clAppView == null) {
        break missingId;
      }

      id = R.id.csv;
      // findViewById is generic, so assigning its result to a CircleScaleView casts implicitly; a
      // view with this id but another class throws ClassCastException here instead of reaching the
      // null check.
      CircleScaleView csv = rootView.findViewById(id);
      if (csv == null) {
        break missingId;
      }

      id = R.id.cv_app;
      RelativeLayout cvApp = rootView.findViewById(id);
      if (cvApp == null) {
        break missingId;
      }

      id = R.id.iv_active_app;
      ImageView ivActiveApp = rootView.findViewById(id);
      if (ivActiveApp == null) {
        break missingId;
      }

      id = R.id.iv_top_app_1;
      ImageView ivTopApp1 = rootView.findViewById(id);
      if (ivTopApp1 == null) {
        break missingId;
      }

      id = R.id.iv_top_app_2;
      ImageView ivTopApp2 = rootView.findViewById(id);
      if (ivTopApp2 == null) {
        break missingId;
      }

      id = R.id.iv_top_app_3;
      ImageView ivTopApp3 = rootView.findViewById(id);
      if (ivTopApp3 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_app_hint;
      LinearLayout llAppHint = rootView.findViewById(id);
      if (llAppHint == null) {
        break missingId;
      }

      id = R.id.tv_active_app;
      TextView tvActiveApp = rootView.findViewById(id);
      if (tvActiveApp == null) {
        break missingId;
      }

      id = R.id.tv_app_more;
      TextView tvAppMore = rootView.findViewById(id);
      if (tvAppMore == null) {
        break missingId;
      }

      id = R.id.tv_app_time_sum;
      TextView tvAppTimeSum = rootView.findViewById(id);
      if (tvAppTimeSum == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_now;
      TextView tvBindNow = rootView.findViewById(id);
      if (tvBindNow == null) {
        break missingId;
      }

      id = R.id.tv_nodevice_bind;
      TextView tvNodeviceBind = rootView.findViewById(id);
      if (tvNodeviceBind == null) {
        break missingId;
      }

      id = R.id.tv_top_app_1;
      TextView tvTopApp1 = rootView.findViewById(id);
      if (tvTopApp1 == null) {
        break missingId;
      }

      id = R.id.tv_top_app_2;
      TextView tvTopApp2 = rootView.findViewById(id);
      if (tvTopApp2 == null) {
        break missingId;
      }

      id = R.id.tv_top_app_3;
      TextView tvTopApp3 = rootView.findViewById(id);
      if (tvTopApp3 == null) {
        break missingId;
      }

      id = R.id.tv_top_app_time_1;
      TextView tvTopAppTime1 = rootView.findViewById(id);
      if (tvTopAppTime1 == null) {
        break missingId;
      }

      id = R.id.tv_top_app_time_2;
      TextView tvTopAppTime2 = rootView.findViewById(id);
      if (tvTopAppTime2 == null) {
        break missingId;
      }

      id = R.id.tv_top_app_time_3;
      TextView tvTopAppTime3 = rootView.findViewById(id);
      if (tvTopAppTime3 == null) {
        break missingId;
      }

      // The three progress views are typed as plain View, so any view class with these ids passes,
      // unlike the ImageView and TextView lookups above, which also require the matching class.
      id = R.id.v_progress_1;
      View vProgress1 = rootView.findViewById(id);
      if (vProgress1 == null) {
        break missingId;
      }

      id = R.id.v_progress_2;
      View vProgress2 = rootView.findViewById(id);
      if (vProgress2 == null) {
        break missingId;
      }

      id = R.id.v_progress_3;
      View vProgress3 = rootView.findViewById(id);
      if (vProgress3 == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all twenty-four children were found.
      return new FragmentHomepageItemAppreportBinding((ConstraintLayout) rootView, clAppView, csv,
          cvApp, ivActiveApp, ivTopApp1, ivTopApp2, ivTopApp3, line, llAppHint, tvActiveApp,
          tvAppMore, tvAppTimeSum, tvAppTitle, tvBindNow, tvNodeviceBind, tvTopApp1, tvTopApp2,
          tvTopApp3, tvTopAppTime1, tvTopAppTime2, tvTopAppTime3, vProgress1, vProgress2,
          vProgress3);
    }
    // Only reached through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing csv is reported with id/csv at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
