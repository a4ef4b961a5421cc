/*
 * Wraps an inflated fragment_applimit_setrule view tree in typed, final references to twenty-two
 * child views plus its ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an existing tree straight to bind. bind
 * resolves every id in a fixed order and calls the private constructor only after all of them are
 * found. A built instance therefore holds no null field, and a tree missing any required id makes
 * bind throw instead of returning a partial binding.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.view.BackToolBar;
import com.ellerix.kidsguard.base.view.MaxHeightRecyclerView;
import com.ellerix.kidsguard.home.R;

public final class FragmentApplimitSetruleBinding implements ViewBinding {
    /**
     * Top of the bound tree, handed out only through getRoot; every public field below is a view
     * found by id from it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final CardView cdTitleTime;

    @NonNull
    public final Group gpTitle;

    @NonNull
    public final ImageView ivStep1;

    @NonNull
    public final ImageView ivStep2;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final RadioButton rbBlock;

    @NonNull
    public final RadioButton rbScheduledAccess;

    @NonNull
    public final RadioButton rbScheduledBlock;

    @NonNull
    public final RadioGroup rgType;

    @NonNull
    public final RecyclerView rvApps;

    /**
     * Typed as the custom MaxHeightRecyclerView, so the view under rv_rules must be that class or
     * a subclass, or the generic findViewById assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final MaxHeightRecyclerView rvRules;

    @NonNull
    public final ScrollView slContent;

    @NonNull
    public final BackToolBar toolbarTitle;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    @NonNull
    public final TextView tvTitleApps;

    @NonNull
    public final TextView tvTitleTime;

    @NonNull
    public final TextView tvTitleType;

    @NonNull
    public final View vDash;

    /**
     * Private, so bind is the only way to build an instance; it receives views already checked as
     * non-null and only stores them.
     */
    private FragmentApplimitSetruleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
            @NonNull CardView cdTitleTime, @NonNull Group gpTitle, @NonNull ImageView ivStep1,
            @NonNull ImageView ivStep2, @NonNull ImageView ivTips, @NonNull RadioButton rbBlock,
            @NonNull RadioButton rbScheduledAccess, @NonNull RadioButton rbScheduledBlock,
            @NonNull RadioGroup rgType, @NonNull RecyclerView rvApps,
            @NonNull MaxHeightRecyclerView rvRules, @NonNull ScrollView slContent,
            @NonNull BackToolBar toolbarTitle, @NonNull TextView tvAdd, @NonNull TextView tvEmpty,
            @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvTitleApps,
            @NonNull TextView tvTitleTime, @NonNull TextView tvTitleType, @NonNull View vDash) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.cdTitleTime = cdTitleTime;
        this.gpTitle = gpTitle;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.ivTips = ivTips;
        this.rbBlock = rbBlock;
        this.rbScheduledAccess = rbScheduledAccess;
        this.rbScheduledBlock = rbScheduledBlock;
        this.rgType = rgType;
        this.rvApps = rvApps;
        this.rvRules = rvRules;
        this.slContent = slContent;
        this.toolbarTitle = toolbarTitle;
        this.tvAdd = tvAdd;
        this.tvEmpty = tvEmpty;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvTitleApps = tvTitleApps;
        this.tvTitleTime = tvTitleTime;
        this.tvTitleType = tvTitleType;
        this.vDash = vDash;
    }

    /**
     * Returns the view that was given to bind; for a tree made by inflate it is attached to a
     * parent only if attachToParent was true.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root gets no layout params from a parent and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentApplimitSetruleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; with attachToParent true and a null
     * parent, the addView call below throws a NullPointerException.
     */
    @NonNull
    public static FragmentApplimitSetruleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the inflater build layout params from parent, but it returns
        // the inflated root rather than the parent it would return after attaching, so bind always
        // receives the layout's own root view.
        View root = inflater.inflate(R.layout.fragment_applimit_setrule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants by id in the order below, and builds the binding only
     * after every lookup succeeds; any tree that contains all twenty-two ids with matching view
     * types can be bound, not just one made by inflate.
     */
    @NonNull
    public static FragmentApplimitSetruleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // id is reassigned before each lookup, so after a break it names the view that failed;
        // because lookups stop at the first miss, if both btn_save and v_dash are absent only
        // btn_save is reported.
        missingId: {
            id = R.id.btn_save;
            TextView btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cd_title_time;
            CardView cdTitleTime = rootView.findViewById(id);
            if (cdTitleTime == null) {
                break missingId;
            }

            id = R.id.gp_title;
            Group gpTitle = rootView.findViewById(id);
            if (gpTitle == null) {
                break missingId;
            }

            id = R.id.iv_step1;
            ImageView ivStep1 = rootView.findViewById(id);
            if (ivStep1 == null) {
                break missingId;
            }

            id = R.id.iv_step2;
            ImageView ivStep2 = rootView.findViewById(id);
            if (ivStep2 == null) {
                break missingId;
            }

            id = R.id.iv_tips;
            ImageView ivTips = rootView.findViewById(id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.rb_block;
            RadioButton rbBlock = rootView.findViewById(id);
            if (rbBlock == null) {
                break missingId;
            }

            id = R.id.rb_scheduled_access;
            RadioButton rbScheduledAccess = rootView.findViewById(id);
            if (rbScheduledAccess == null) {
                break missingId;
            }

            id = R.id.rb_scheduled_block;
            RadioButton rbScheduledBlock = rootView.findViewById(id);
            if (rbScheduledBlock == null) {
                break missingId;
            }

            id = R.id.rg_type;
            RadioGroup rgType = rootView.findViewById(id);
            if (rgType == null) {
                break missingId;
            }

            id = R.id.rv_apps;
            RecyclerView rvApps = rootView.findViewById(id);
            if (rvApps == null) {
                break missingId;
            }

            id = R.id.rv_rules;
            MaxHeightRecyclerView rvRules = rootView.findViewById(id);
            if (rvRules == null) {
                break missingId;
            }

            id = R.id.sl_content;
            ScrollView slContent = rootView.findViewById(id);
            if (slContent == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            BackToolBar toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_step1;
            TextView tvStep1 = rootView.findViewById(id);
            if (tvStep1 == null) {
                break missingId;
            }

            id = R.id.tv_step2;
            TextView tvStep2 = rootView.findViewById(id);
            if (tvStep2 == null) {
                break missingId;
            }

            id = R.id.tv_title_apps;
            TextView tvTitleApps = rootView.findViewById(id);
            if (tvTitleApps == null) {
                break missingId;
            }

            id = R.id.tv_title_time;
            TextView tvTitleTime = rootView.findViewById(id);
            if (tvTitleTime == null) {
                break missingId;
            }

            id = R.id.tv_title_type;
            TextView tvTitleType = rootView.findViewById(id);
            if (tvTitleType == null) {
                break missingId;
            }

            id = R.id.v_dash;
            View vDash = rootView.findViewById(id);
            if (vDash == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the cast additionally requires
            // rootView itself to be a ConstraintLayout.
            return new FragmentApplimitSetruleBinding((ConstraintLayout) rootView, btnSave,
                    cdTitleTime, gpTitle, ivStep1, ivStep2, ivTips, rbBlock, rbScheduledAccess,
                    rbScheduledBlock, rgType, rvApps, rvRules, slContent, toolbarTitle, tvAdd,
                    tvEmpty, tvStep1, tvStep2, tvTitleApps, tvTitleTime, tvTitleType, vDash);
        }
        // Converts the numeric id into its full resource name in the package:type/entry form, so
        // the message names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces a layout mismatch at bind time, instead of later as a null field
        // dereference in code that uses the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
