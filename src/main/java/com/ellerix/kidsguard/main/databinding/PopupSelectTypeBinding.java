/*
 * Binds the popup_select_type layout: four text views under a LinearLayout root. inflate creates
 * the tree and passes it to bind, which finds tv_last_week, tv_month, tv_today and tv_week in that
 * order. The binding is built only when all four exist, and the first missing id is named in the
 * thrown NullPointerException.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class PopupSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLastWeek;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private; instances come only from bind with all four views already checked.
   */
  private PopupSelectTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLastWeek,
      @NonNull TextView tvMonth, @NonNull TextView tvToday, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.tvLastWeek = tvLastWeek;
    this.tvMonth = tvMonth;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectTypeBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the view id that was not found.
    int id;
    // If tv_month and tv_week are both absent, the block exits at the second lookup and the
    // message names tv_month.
    missingId: {
      id = R.id.tv_last_week;
      TextView tvLastWeek = rootView.findViewById(id);
      if (tvLastWeek == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Fields stay final, so the binding refers to these four views for its whole lifetime.
      return new PopupSelectTypeBinding((LinearLayout) rootView, tvLastWeek, tvMonth, tvToday,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
