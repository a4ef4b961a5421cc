/*
 * Binds the item_applimit_group_app layout, giving typed final fields for ten child views and its
 * ConstraintLayout root. inflate with a parent builds layout params from it and attaches only on
 * request, then hands the inflated root to bind. bind finds every view by id in a fixed order and
 * calls the private constructor only when all are present, otherwise it throws naming the first
 * missing id. Two fields use this module's own view classes, so the layout must declare those
 * exact classes under their ids.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;
import com.ellerix.kidsguard.home.view.AppIconGroupView;
import com.ellerix.kidsguard.home.view.WeekView;

public final class ItemApplimitGroupAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the module's AppIconGroupView, so agv_app_icon must be that class or a subclass, or
     * the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final AppIconGroupView agvAppIcon;

    @NonNull
    public final CheckBox cbDelete;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivNotVip;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvRuleCount;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTo;

    @NonNull
    public final TextView tvType;

    /**
     * Likewise typed as the module's WeekView; a different view class under wv_week fails in bind,
     * not later.
     */
    @NonNull
    public final WeekView wvWeek;

    /**
     * Private and reached only from bind, so no instance can exist with a null or unchecked view
     * field.
     */
    private ItemApplimitGroupAppBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppIconGroupView agvAppIcon, @NonNull CheckBox cbDelete,
            @NonNull ImageView ivEdit, @NonNull ImageView ivNotVip, @NonNull TextView tvEndTime,
            @NonNull TextView tvRuleCount, @NonNull TextView tvStartTime, @NonNull TextView tvTo,
            @NonNull TextView tvType, @NonNull WeekView wvWeek) {
        this.rootView = rootView;
        this.agvAppIcon = agvAppIcon;
        this.cbDelete = cbDelete;
        this.ivEdit = ivEdit;
        this.ivNotVip = ivNotVip;
        this.tvEndTime = tvEndTime;
        this.tvRuleCount = tvRuleCount;
        this.tvStartTime = tvStartTime;
        this.tvTo = tvTo;
        this.tvType = tvType;
        this.wvWeek = wvWeek;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no container layout params; a list adapter would
     * normally use the three-argument form with its parent instead.
     */
    @NonNull
    public static ItemApplimitGroupAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ItemApplimitGroupAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the item's root, which bind needs, while
        // parent, when given, still sizes it through layout params.
        View root = inflater.inflate(R.layout.item_applimit_group_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up all ten ids under rootView in the order below; the first one that is missing ends
     * the search, so later ids are never checked.
     */
    @NonNull
    public static ItemApplimitGroupAppBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Because id is overwritten before each lookup, after a break it holds the id of the view
        // that was not found, e.g. iv_edit if agv_app_icon and cb_delete were present.
        missingId: {
            id = R.id.agv_app_icon;
            AppIconGroupView agvAppIcon = rootView.findViewById(id);
            if (agvAppIcon == null) {
                break missingId;
            }

            id = R.id.cb_delete;
            CheckBox cbDelete = rootView.findViewById(id);
            if (cbDelete == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_not_vip;
            ImageView ivNotVip = rootView.findViewById(id);
            if (ivNotVip == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_rule_count;
            TextView tvRuleCount = rootView.findViewById(id);
            if (tvRuleCount == null) {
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

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.wv_week;
            WeekView wvWeek = rootView.findViewById(id);
            if (wvWeek == null) {
                break missingId;
            }

            // Only reached after every lookup returned non-null; rootView itself must also be a
            // ConstraintLayout for the cast to succeed.
            return new ItemApplimitGroupAppBinding((ConstraintLayout) rootView, agvAppIcon,
                    cbDelete, ivEdit, ivNotVip, tvEndTime, tvRuleCount, tvStartTime, tvTo, tvType,
                    wvWeek);
        }
        // Maps the failing id to its full resource name so the NullPointerException message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
