/*
 * Holds direct references to the views of the dialog_app_rule_time_select layout, so callers need
 * no repeated lookups. Either inflate overload reads the layout, adds it to a parent on request,
 * then hands the root to bind. bind looks up each of the seventeen child ids in turn and builds
 * the binding only when all of them are found. The first missing id ends the lookups and raises a
 * NullPointerException carrying its resource name, so a layout edit that drops or renames one of
 * these ids fails at bind time rather than at first use. The layout's top-level element must be a
 * ConstraintLayout.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.view.IWheelView;
import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.home.R;
import com.ellerix.kidsguard.home.view.WeekView;

public final class DialogAppRuleTimeSelectBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, typed as the layout's top-level
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout flInterval;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDur;

  @NonNull
  public final InterBlackTextView tvDurationH;

  @NonNull
  public final InterBlackTextView tvDurationM;

  @NonNull
  public final TextView tvIntervalTag;

  @NonNull
  public final TextView tvIntervalTimeEnd;

  @NonNull
  public final TextView tvIntervalTimeStart;

  @NonNull
  public final TextView tvMaxOneDay;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final InterBlackTextView tvType;

  @NonNull
  public final TextView tvWheelTag;

  @NonNull
  public final WeekView vwWeek;

  /**
   * The hour and minute wheels share the IWheelView type and are found under wheelview_hour and
   * wheelview_min.
   */
  @NonNull
  public final IWheelView wheelviewHour;

  @NonNull
  public final IWheelView wheelviewMin;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null
   * before calling.
   */
  private DialogAppRuleTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull LinearLayout flInterval,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDur,
      @NonNull InterBlackTextView tvDurationH, @NonNull InterBlackTextView tvDurationM,
      @NonNull TextView tvIntervalTag, @NonNull TextView tvIntervalTimeEnd,
      @NonNull TextView tvIntervalTimeStart, @NonNull TextView tvMaxOneDay,
      @NonNull TextView tvTimeTitle, @NonNull InterBlackTextView tvType,
      @NonNull TextView tvWheelTag, @NonNull WeekView vwWeek, @NonNull IWheelView wheelviewHour,
      @NonNull IWheelView wheelviewMin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.flInterval = flInterval;
    this.llContent = llContent;
    this.llDur = llDur;
    this.tvDurationH = tvDurationH;
    this.tvDurationM = tvDurationM;
    this.tvIntervalTag = tvIntervalTag;
    this.tvIntervalTimeEnd = tvIntervalTimeEnd;
    this.tvIntervalTimeStart = tvIntervalTimeStart;
    this.tvMaxOneDay = tvMaxOneDay;
    this.tvTimeTitle = tvTimeTitle;
    this.tvType = tvType;
    this.tvWheelTag = tvWheelTag;
    this.vwWeek = vwWeek;
    this.wheelviewHour = wheelviewHour;
    this.wheelviewMin = wheelviewMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call; this is the view a caller installs or attaches.
    return rootView;
  }

  @NonNull
  public static DialogAppRuleTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRuleTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed false; when a parent is given, the inflater still uses it to
    // build layout params for the root. Attaching is done separately below, so bind sees the same
    // root either way.
    View root = inflater.inflate(R.layout.dialog_app_rule_time_select, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRuleTimeSelectBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findViewById searches rootView and its descendants, so these ids may sit at any depth.
      // Lookups run in declaration order, and the first absent id is the one reported.
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.fl_interval;
      LinearLayout flInterval = rootView.findViewById(id);
      if (flInterval == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_dur;
      LinearLayout llDur = rootView.findViewById(id);
      if (llDur == null) {
        break missingId;
      }

      id = R.id.tv_duration_h;
      InterBlackTextView tvDurationH = rootView.findViewById(id);
      if (tvDurationH == null) {
        break missingId;
      }

      id = R.id.tv_duration_m;
      InterBlackTextView tvDurationM = rootView.findViewById(id);
      if (tvDurationM == null) {
        break missingId;
      }

      id = R.id.tv_interval_tag;
      TextView tvIntervalTag = rootView.findViewById(id);
      if (tvIntervalTag == null) {
        break missingId;
      }

      id = R.id.tv_interval_time_end;
      TextView tvIntervalTimeEnd = rootView.findViewById(id);
      if (tvIntervalTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_interval_time_start;
      TextView tvIntervalTimeStart = rootView.findViewById(id);
      if (tvIntervalTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_max_one_day;
      TextView tvMaxOneDay = rootView.findViewById(id);
      if (tvMaxOneDay == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      InterBlackTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_wheel_tag;
      TextView tvWheelTag = rootView.findViewById(id);
      if (tvWheelTag == null) {
        break missingId;
      }

      id = R.id.vw_week;
      // The assignment casts to WeekView, so a view of another class under vw_week throws
      // ClassCastException rather than the missing-view exception.
      WeekView vwWeek = rootView.findViewById(id);
      if (vwWeek == null) {
        break missingId;
      }

      id = R.id.wheelview_hour;
      IWheelView wheelviewHour = rootView.findViewById(id);
      if (wheelviewHour == null) {
        break missingId;
      }

      id = R.id.wheelview_min;
      IWheelView wheelviewMin = rootView.findViewById(id);
      if (wheelviewMin == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; a different
      // root type throws ClassCastException here, after all lookups have succeeded.
      return new DialogAppRuleTimeSelectBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          flInterval, llContent, llDur, tvDurationH, tvDurationM, tvIntervalTag, tvIntervalTimeEnd,
          tvIntervalTimeStart, tvMaxOneDay, tvTimeTitle, tvType, tvWheelTag, vwWeek, wheelviewHour,
          wheelviewMin);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName turns
    // it into a package:type/entry string for the message, so a missing btn_ok yields a name
    // ending in id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
