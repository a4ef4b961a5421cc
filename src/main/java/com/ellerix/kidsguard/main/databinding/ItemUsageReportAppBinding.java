/*
 * Binds the item_usage_report_app layout: a card, an image, two text views and a separator under a
 * ConstraintLayout root. inflate creates the views and bind resolves the five children by id one
 * after another. The binding is built only if every lookup succeeds; otherwise bind throws with
 * the resource name of the first id that failed.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class ItemUsageReportAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItemTime;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemTime;

  /**
   * Typed as plain View, so any view class with the view_item_separator id satisfies bind.
   */
  @NonNull
  public final View viewItemSeparator;

  /**
   * Private; bind is the only caller and passes children already checked for null.
   */
  private ItemUsageReportAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItemTime, @NonNull ImageView ivItem, @NonNull TextView tvItemName,
      @NonNull TextView tvItemTime, @NonNull View viewItemSeparator) {
    this.rootView = rootView;
    this.cvItemTime = cvItemTime;
    this.ivItem = ivItem;
    this.tvItemName = tvItemName;
    this.tvItemTime = tvItemTime;
    this.viewItemSeparator = viewItemSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsageReportAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsageReportAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_usage_report_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsageReportAppBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the view id that was not found.
    int id;
    // A layout missing both iv_item and view_item_separator reports iv_item, since the block exits
    // at the second lookup and never reaches the fifth.
    missingId: {
      id = R.id.cv_item_time;
      CardView cvItemTime = rootView.findViewById(id);
      if (cvItemTime == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.view_item_separator;
      View viewItemSeparator = rootView.findViewById(id);
      if (viewItemSeparator == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only after
      // all five children are found.
      return new ItemUsageReportAppBinding((ConstraintLayout) rootView, cvItemTime, ivItem,
          tvItemName, tvItemTime, viewItemSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
