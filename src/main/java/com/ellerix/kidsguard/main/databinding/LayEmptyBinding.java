/*
 * Binds the lay_empty layout, a ConstraintLayout root that is also exposed as llEmpty plus one
 * required image view; inflate builds the tree and bind checks for iv_empty before creating the
 * binding.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class LayEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout llEmpty;

  private LayEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout llEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEmptyBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the view id that was not found.
    int id;
    // With only one lookup the block can exit only for iv_empty, so the message always names that
    // id.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No lookup is needed here; a root that is not a ConstraintLayout fails with
      // ClassCastException at this cast.
      ConstraintLayout llEmpty = (ConstraintLayout) rootView;

      return new LayEmptyBinding((ConstraintLayout) rootView, ivEmpty, llEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
