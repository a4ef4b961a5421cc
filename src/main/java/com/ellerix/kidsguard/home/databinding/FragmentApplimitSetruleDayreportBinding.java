/*
 * Binds the fragment_applimit_setrule_dayreport layout in the same way: typed final references to
 * thirteen child views plus a ConstraintLayout root. Both inflate methods funnel into bind. bind
 * looks every view up in a fixed order and constructs the instance only when none are missing,
 * otherwise it throws naming the first absent id. Several ids (btn_save, rb_block, rg_type,
 * rv_rules, and others) match those bound from fragment_applimit_setrule, but the types can
 * differ, so each layout needs its own binding class.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.view.BackToolBar;
import com.ellerix.kidsguard.base.view.MaxHeightRecyclerView;
import com.ellerix.kidsguard.home.R;

public final class FragmentApplimitSetruleDayreportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a Button here, so the view under btn_save in this layout must be a Button or
     * subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final Button btnSave;

    @NonNull
    public final CardView cdTitleTime;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final RadioButton rbBlock;

    @NonNull
    public final RadioButton rbScheduledAccess;

    @NonNull
    public final RadioButton rbScheduledBlock;

    @NonNull
    public final RadioGroup rgType;

    /**
     * Must be a MaxHeightRecyclerView in this layout as well; a plain RecyclerView under rv_rules
     * would fail the typed assignment in bind.
     */
    @NonNull
    public final MaxHeightRecyclerView rvRules;

    @NonNull
    public final ScrollView slContent;

    @NonNull
    public final BackToolBar toolbarTitle;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvTitleTime;

    @NonNull
    public final TextView tvTitleType;

    /**
     * Only bind calls this private constructor, passing views it has already null-checked, so
     * every field is set exactly once and is non-null.
     */
    private FragmentApplimitSetruleDayreportBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSave, @NonNull CardView cdTitleTime, @NonNull ImageView ivAppIcon,
            @NonNull RadioButton rbBlock, @NonNull RadioButton rbScheduledAccess,
            @NonNull RadioButton rbScheduledBlock, @NonNull RadioGroup rgType,
            @NonNull MaxHeightRecyclerView rvRules, @NonNull ScrollView slContent,
            @NonNull BackToolBar toolbarTitle, @NonNull TextView tvAppName,
            @NonNull TextView tvTitleTime, @NonNull TextView tvTitleType) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.cdTitleTime = cdTitleTime;
        this.ivAppIcon = ivAppIcon;
        this.rbBlock = rbBlock;
        this.rbScheduledAccess = rbScheduledAccess;
        this.rbScheduledBlock = rbScheduledBlock;
        this.rgType = rgType;
        this.rvRules = rvRules;
        this.slContent = slContent;
        this.toolbarTitle = toolbarTitle;
        this.tvAppName = tvAppName;
        this.tvTitleTime = tvTitleTime;
        this.tvTitleType = tvTitleType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached root with no parent layout params; the caller decides where it goes.
     */
    @NonNull
    public static FragmentApplimitSetruleDayreportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static FragmentApplimitSetruleDayreportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout's own root for bind,
        // while parent still supplies layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_applimit_setrule_dayreport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the fixed id list with findViewById, which also matches rootView itself, and returns a
     * binding only if all thirteen are present with compatible types.
     */
    @NonNull
    public static FragmentApplimitSetruleDayreportBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each step stores its id before looking it up, so breaking out of this block leaves id
        // pointing at the first view that could not be found.
        missingId: {
            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cd_title_time;
            CardView cdTitleTime = rootView.findViewById(id);
            if (cdTitleTime == null) {
                break missingId;
            }

            id = R.id.iv_app_icon;
            ImageView ivAppIcon = rootView.findViewById(id);
            if (ivAppIcon == null) {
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

            id = R.id.tv_app_name;
            TextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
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

            // All lookups succeeded here; the cast means bind also rejects a root that is not a
            // ConstraintLayout.
            return new FragmentApplimitSetruleDayreportBinding((ConstraintLayout) rootView, btnSave,
                    cdTitleTime, ivAppIcon, rbBlock, rbScheduledAccess, rbScheduledBlock, rgType,
                    rvRules, slContent, toolbarTitle, tvAppName, tvTitleTime, tvTitleType);
        }
        // The resource name, not the raw integer, goes into the exception so the failing id is
        // readable in the crash message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
