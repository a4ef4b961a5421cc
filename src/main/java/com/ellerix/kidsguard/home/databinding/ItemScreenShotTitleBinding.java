/*
 * Binds the item_screen_shot_title layout, a ConstraintLayout root with a checkbox and a title
 * text, to two final fields. The inflate paths inflate without attaching, optionally add the root
 * to the parent, and pass it to bind. bind throws on the first missing child, so a returned
 * binding always has both views.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;

public final class ItemScreenShotTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ivSelectAll;

  @NonNull
  public final TextView tvTitle;

  private ItemScreenShotTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ivSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenShotTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenShotTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens explicitly. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_screen_shot_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenShotTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.iv_select_all;
      CheckBox ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemScreenShotTitleBinding((ConstraintLayout) rootView, ivSelectAll, tvTitle);
    }
    // Example: a missing tv_title leaves id equal to R.id.tv_title, so the message reports that
    // name and not iv_select_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
