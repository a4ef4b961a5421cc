/*
 * Binds the item_set_rule_rule layout, a ConstraintLayout with a delete icon, two linear groups,
 * nine text views and a WeekView, to final typed fields. Both inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and pass it to bind. bind checks the
 * twelve children one by one in a fixed order and returns a binding only if all are found.
 * Otherwise it throws NullPointerException naming the first id that failed, so callers can rely on
 * every field being non-null.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;
import com.ellerix.kidsguard.home.view.WeekView;

public final class ItemSetRuleRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDur;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvDur;

  @NonNull
  public final TextView tvDurH;

  @NonNull
  public final TextView tvDurHE;

  @NonNull
  public final TextView tvDurM;

  @NonNull
  public final TextView tvDurME;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final WeekView wvWeek;

  /**
   * The parameter order matches the order of arguments in bind's final call. Adding or reordering
   * a view means changing the field, this signature and that call together.
   */
  private ItemSetRuleRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llDur, @NonNull LinearLayout llTime, @NonNull TextView tvDur,
      @NonNull TextView tvDurH, @NonNull TextView tvDurHE, @NonNull TextView tvDurM,
      @NonNull TextView tvDurME, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvTo, @NonNull WeekView wvWeek) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llDur = llDur;
    this.llTime = llTime;
    this.tvDur = tvDur;
    this.tvDurH = tvDurH;
    this.tvDurHE = tvDurHE;
    this.tvDurM = tvDurM;
    this.tvDurME = tvDurME;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTo = tvTo;
    this.wvWeek = wvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetRuleRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetRuleRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a RecyclerView-style caller can pass its parent for
    // layout params and leave attachToParent false. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_set_rule_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetRuleRuleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // Each lookup searches rootView and all of its descendants. Because the checks run in this
      // order, the reported id is the earliest missing one, not necessarily the only one.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_dur;
      LinearLayout llDur = rootView.findViewById(id);
      if (llDur == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_dur;
      TextView tvDur = rootView.findViewById(id);
      if (tvDur == null) {
        break missingId;
      }

      id = R.id.tv_dur_h;
      TextView tvDurH = rootView.findViewById(id);
      if (tvDurH == null) {
        break missingId;
      }

      id = R.id.tv_dur_h_e;
      TextView tvDurHE = rootView.findViewById(id);
      if (tvDurHE == null) {
        break missingId;
      }

      id = R.id.tv_dur_m;
      TextView tvDurM = rootView.findViewById(id);
      if (tvDurM == null) {
        break missingId;
      }

      id = R.id.tv_dur_m_e;
      TextView tvDurME = rootView.findViewById(id);
      if (tvDurME == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all twelve ids resolved.
      id = R.id.wv_week;
      WeekView wvWeek = rootView.findViewById(id);
      if (wvWeek == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not a missing-id error.
      return new ItemSetRuleRuleBinding((ConstraintLayout) rootView, ivDelete, llDur, llTime, tvDur,
          tvDurH, tvDurHE, tvDurM, tvDurME, tvEndTime, tvStartTime, tvTo, wvWeek);
    }
    // Example: if tv_dur_m and tv_to are both absent, the first six lookups succeed and the
    // seventh breaks with id equal to R.id.tv_dur_m. The message ends with that name, and tv_to is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
