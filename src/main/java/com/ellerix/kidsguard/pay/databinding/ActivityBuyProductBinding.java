/*
 * Collects the seven views of the activity_buy_product layout under a LinearLayout root: a buy
 * control, two MaxHeightRecyclerView lists, a toolbar image and three text views, two of them
 * InterBlackTextView. An instance comes only from bind, called directly on a view the caller
 * already inflated or through the inflate methods. The finished binding exposes each view as a
 * final field and the root through getRoot.
 */
package com.ellerix.kidsguard.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.view.MaxHeightRecyclerView;
import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.pay.R;

/**
 * A {@link ViewBinding} implementation for component {@code R.layout.activity_buy_product}.
 */
public final class ActivityBuyProductBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return that narrower type, which matches the cast bind
   * applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InterBlackTextView btnBuy;

  @NonNull
  public final MaxHeightRecyclerView rvFunction;

  @NonNull
  public final MaxHeightRecyclerView rvList;

  @NonNull
  public final ImageView toolbar;

  @NonNull
  public final TextView tvBuyProductDesc;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final InterBlackTextView tvTitle;

  private ActivityBuyProductBinding(@NonNull LinearLayout rootView,
      @NonNull InterBlackTextView btnBuy, @NonNull MaxHeightRecyclerView rvFunction,
      @NonNull MaxHeightRecyclerView rvList, @NonNull ImageView toolbar,
      @NonNull TextView tvBuyProductDesc, @NonNull TextView tvPolicy,
      @NonNull InterBlackTextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.rvFunction = rvFunction;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvBuyProductDesc = tvBuyProductDesc;
    this.tvPolicy = tvPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params from one; use the three-argument
    // form when the root must fit a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyProductBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_buy;
      // The result is cast to InterBlackTextView at this assignment. If the layout puts a view of
      // another class under btn_buy, a ClassCastException is thrown rather than the missing-view
      // exception.
      InterBlackTextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.rv_function;
      MaxHeightRecyclerView rvFunction = rootView.findViewById(id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MaxHeightRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ImageView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy_product_desc;
      TextView tvBuyProductDesc = rootView.findViewById(id);
      if (tvBuyProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      InterBlackTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. rvFunction and rvList share a type, as do
      // the two TextViews and the two InterBlackTextViews, so swapping either pair still compiles
      // but wires the wrong view to a field.
      return new ActivityBuyProductBinding((LinearLayout) rootView, btnBuy, rvFunction, rvList,
          toolbar, tvBuyProductDesc, tvPolicy, tvTitle);
    }
    // id holds the first id, in lookup order, that did not resolve. For example, if tv_policy is
    // absent, the message names tv_policy and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
