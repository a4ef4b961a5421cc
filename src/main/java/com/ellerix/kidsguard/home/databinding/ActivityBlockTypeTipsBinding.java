/*
 * Maps a ConstraintLayout-rooted layout onto typed fields: a BackToolBar under toolbar_title and
 * three TextViews. inflate creates the view tree detached, optionally attaches it, and passes it
 * to bind. bind fetches the four views in declared order and only then calls the private
 * constructor, so a partly bound instance never exists.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.view.BackToolBar;
import com.ellerix.kidsguard.home.R;

public final class ActivityBlockTypeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackToolBar toolbarTitle;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvSAccess;

  @NonNull
  public final TextView tvSBlock;

  private ActivityBlockTypeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackToolBar toolbarTitle, @NonNull TextView tvBlock, @NonNull TextView tvSAccess,
      @NonNull TextView tvSBlock) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.tvBlock = tvBlock;
    this.tvSAccess = tvSAccess;
    this.tvSBlock = tvSBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockTypeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockTypeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step because inflating with true would return parent,
    // which bind could not treat as this layout's root.
    View root = inflater.inflate(R.layout.activity_block_type_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockTypeTipsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Lookups stop at the first null. For example, if tv_block and tv_s_access were both absent,
    // id still holds tv_block when the break fires, so only that name is reported.
    missingId: {
      id = R.id.toolbar_title;
      BackToolBar toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_s_access;
      TextView tvSAccess = rootView.findViewById(id);
      if (tvSAccess == null) {
        break missingId;
      }

      id = R.id.tv_s_block;
      TextView tvSBlock = rootView.findViewById(id);
      if (tvSBlock == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityBlockTypeTipsBinding((ConstraintLayout) rootView, toolbarTitle, tvBlock,
          tvSAccess, tvSBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
