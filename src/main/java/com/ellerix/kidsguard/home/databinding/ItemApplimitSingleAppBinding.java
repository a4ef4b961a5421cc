/*
 * Binds the item_applimit_single_app layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout, to five typed child views. The inflate overloads build the tree and pass its
 * root to bind. bind checks the ids in a fixed order and either returns a fully populated binding
 * or throws naming the first missing id.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;

public final class ItemApplimitSingleAppBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the passed-in root to that class; a root of any
     * other type makes bind throw a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbDelete;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivNotVip;

    @NonNull
    public final TextView tvAppName;

    private ItemApplimitSingleAppBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbDelete, @NonNull ImageView ivAppIcon, @NonNull ImageView ivEdit,
            @NonNull ImageView ivNotVip, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.cbDelete = cbDelete;
        this.ivAppIcon = ivAppIcon;
        this.ivEdit = ivEdit;
        this.ivNotVip = ivNotVip;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemApplimitSingleAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView below is called on
     * null and throws.
     */
    @NonNull
    public static ItemApplimitSingleAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root itself for bind;
        // parent, if given, still supplies that root's layout params.
        View root = inflater.inflate(R.layout.item_applimit_single_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the five child views from rootView in the order below and builds the binding only
     * after all are found.
     */
    @NonNull
    public static ItemApplimitSingleAppBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // On a break, id holds the first missing view's id; for example, if cb_delete is absent,
        // the error names cb_delete even if other ids are also missing.
        missingId: {
            id = R.id.cb_delete;
            CheckBox cbDelete = rootView.findViewById(id);
            if (cbDelete == null) {
                break missingId;
            }

            id = R.id.iv_app_icon;
            ImageView ivAppIcon = rootView.findViewById(id);
            if (ivAppIcon == null) {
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

            id = R.id.tv_app_name;
            TextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; this is the single place an instance
            // is created.
            return new ItemApplimitSingleAppBinding((RelativeLayout) rootView, cbDelete, ivAppIcon,
                    ivEdit, ivNotVip, tvAppName);
        }
        // Turns the numeric id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
