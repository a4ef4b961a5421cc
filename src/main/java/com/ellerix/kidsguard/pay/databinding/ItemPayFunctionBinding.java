/*
 * Binds the item_pay_function layout, a LinearLayout root holding an icon ImageView and a title
 * TextView, to typed fields. Both inflate overloads go through bind. bind looks up each child by
 * ID and throws if one is absent, so a binding only exists when every view is present.
 */
package com.ellerix.kidsguard.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.pay.R;

public final class ItemPayFunctionBinding implements ViewBinding {
    public final ImageView ivIcon;
    private final LinearLayout rootView;
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after its lookups succeed.
     */
    private ItemPayFunctionBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.ivIcon = imageView;
        this.tvTitle = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemPayFunctionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the view itself when z is true, so z true
     * needs a non-null viewGroup; the parent still supplies layout params either way.
     */
    public static ItemPayFunctionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_pay_function, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemPayFunctionBinding bind(View view) {
        // i holds the ID currently being looked up, so the exception names the first missing view,
        // checking iv_icon before tv_title.
        int i = R.id.iv_icon;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        if (imageView != null) {
            i = R.id.tv_title;
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            if (textView != null) {
                return new ItemPayFunctionBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
