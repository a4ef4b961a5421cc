/*
 * Binds the view_week layout, a LinearLayout with seven checkboxes cbDay1 to cbDay7, to final
 * typed fields. Both inflate overloads inflate without attaching, add the root to the parent only
 * on request, and hand it to bind. bind looks the seven ids up in numeric order and returns a
 * binding only if all are present. Otherwise it throws NullPointerException naming the first
 * missing id, so every checkbox field of a returned binding is non-null.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;

public final class ViewWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDay1;

  @NonNull
  public final CheckBox cbDay2;

  @NonNull
  public final CheckBox cbDay3;

  @NonNull
  public final CheckBox cbDay4;

  @NonNull
  public final CheckBox cbDay5;

  @NonNull
  public final CheckBox cbDay6;

  @NonNull
  public final CheckBox cbDay7;

  private ViewWeekBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDay1,
      @NonNull CheckBox cbDay2, @NonNull CheckBox cbDay3, @NonNull CheckBox cbDay4,
      @NonNull CheckBox cbDay5, @NonNull CheckBox cbDay6, @NonNull CheckBox cbDay7) {
    this.rootView = rootView;
    this.cbDay1 = cbDay1;
    this.cbDay2 = cbDay2;
    this.cbDay3 = cbDay3;
    this.cbDay4 = cbDay4;
    this.cbDay5 = cbDay5;
    this.cbDay6 = cbDay6;
    this.cbDay7 = cbDay7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and attaching happens
    // below. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // Lookups go from cb_day_1 to cb_day_7 and stop at the first null, so the error names the
      // lowest-numbered missing id.
      id = R.id.cb_day_1;
      CheckBox cbDay1 = rootView.findViewById(id);
      if (cbDay1 == null) {
        break missingId;
      }

      id = R.id.cb_day_2;
      CheckBox cbDay2 = rootView.findViewById(id);
      if (cbDay2 == null) {
        break missingId;
      }

      id = R.id.cb_day_3;
      CheckBox cbDay3 = rootView.findViewById(id);
      if (cbDay3 == null) {
        break missingId;
      }

      id = R.id.cb_day_4;
      CheckBox cbDay4 = rootView.findViewById(id);
      if (cbDay4 == null) {
        break missingId;
      }

      id = R.id.cb_day_5;
      CheckBox cbDay5 = rootView.findViewById(id);
      if (cbDay5 == null) {
        break missingId;
      }

      id = R.id.cb_day_6;
      CheckBox cbDay6 = rootView.findViewById(id);
      if (cbDay6 == null) {
        break missingId;
      }

      id = R.id.cb_day_7;
      CheckBox cbDay7 = rootView.findViewById(id);
      if (cbDay7 == null) {
        break missingId;
      }

      // The cast runs only after all seven checkboxes are found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new ViewWeekBinding((LinearLayout) rootView, cbDay1, cbDay2, cbDay3, cbDay4, cbDay5,
          cbDay6, cbDay7);
    }
    // Example: if cb_day_5 and cb_day_7 are both absent, days 1 to 4 resolve and the block breaks
    // with id equal to R.id.cb_day_5. The message names that resource, and day 7 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
