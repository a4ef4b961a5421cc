/*
 * Binds the fragment_applimit_select_app layout, a ConstraintLayout holding eleven required views.
 * inflate loads the layout unattached, adds it to a supplied parent on request, and calls bind.
 * bind resolves the ids in a fixed order and constructs the binding only once every lookup is
 * non-null. The first missing id is named in a NullPointerException; a view of the wrong class
 * under an id fails with ClassCastException instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;

public final class FragmentApplimitSelectAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CheckBox cbbSelectAll;

  /**
   * A ConstraintLayout Group is a helper whose visibility and elevation are applied to the views
   * it references, so hiding gpTitle hides its member views rather than a single drawn view.
   */
  @NonNull
  public final Group gpTitle;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  /**
   * Held as a plain View, so any view class under v_dash satisfies bind.
   */
  @NonNull
  public final View vDash;

  private FragmentApplimitSelectAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull CheckBox cbbSelectAll, @NonNull Group gpTitle,
      @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull RelativeLayout rl,
      @NonNull RecyclerView rvApps, @NonNull TextView tvEmpty, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull View vDash) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbbSelectAll = cbbSelectAll;
    this.gpTitle = gpTitle;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.rl = rl;
    this.rvApps = rvApps;
    this.tvEmpty = tvEmpty;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.vDash = vDash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplimitSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplimitSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_applimit_select_app, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplimitSelectAppBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbb_select_all;
      CheckBox cbbSelectAll = rootView.findViewById(id);
      if (cbbSelectAll == null) {
        break missingId;
      }

      id = R.id.gp_title;
      // Group extends View through ConstraintHelper, so findViewById returns it like any child; it
      // is still a required id here.
      Group gpTitle = rootView.findViewById(id);
      if (gpTitle == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      ImageView ivStep1 = rootView.findViewById(id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = rootView.findViewById(id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = rootView.findViewById(id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      // tv_empty is also used by the list page layout, but each binding searches only its own
      // root, so the two lookups never mix.
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.v_dash;
      View vDash = rootView.findViewById(id);
      if (vDash == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all eleven lookups succeed.
      return new FragmentApplimitSelectAppBinding((ConstraintLayout) rootView, btnNext, cbbSelectAll,
          gpTitle, ivStep1, ivStep2, rl, rvApps, tvEmpty, tvStep1, tvStep2, vDash);
    }
    // getResourceName converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
