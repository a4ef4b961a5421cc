/*
 * Holds final, typed references to the about screen's toolbar, icon, divider and text views, under
 * a root that must be a ConstraintLayout. inflate inflates activity_about and hands its root to
 * bind. bind looks every view up by identifier in a fixed order, and either returns a complete
 * instance or throws. A returned binding therefore never contains a missing view, and getRoot
 * gives back the same root that bind received.
 */
package com.ellerix.kidsguard.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.view.BackToolBar;
import com.ellerix.kidsguard.me.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final BackToolBar toolbar;

  @NonNull
  public final TextView tvAppVer;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvTextDesc;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View vLine;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnUpdate,
      @NonNull ImageView ivAppIcon, @NonNull BackToolBar toolbar, @NonNull TextView tvAppVer,
      @NonNull TextView tvAppname, @NonNull TextView tvContactUs, @NonNull TextView tvCopyright,
      @NonNull TextView tvTextDesc, @NonNull TextView tvUpdate, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivAppIcon = ivAppIcon;
    this.toolbar = toolbar;
    this.tvAppVer = tvAppVer;
    this.tvAppname = tvAppname;
    this.tvContactUs = tvContactUs;
    this.tvCopyright = tvCopyright;
    this.tvTextDesc = tvTextDesc;
    this.tvUpdate = tvUpdate;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated layout root as the return value rather than the parent. The view is
    // added to the parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still names the first view
    // that could not be found. For example, if btn_update, iv_app_icon and toolbar resolve but
    // tv_app_ver does not, the exception names tv_app_ver. A later absent view such as v_line is
    // not reported in the same call.
    int id;
    missingId: {
      id = R.id.btn_update;
      // findViewById searches rootView and its descendants. Its result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // instead of breaking.
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BackToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_ver;
      TextView tvAppVer = rootView.findViewById(id);
      if (tvAppVer == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = rootView.findViewById(id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_text_desc;
      TextView tvTextDesc = rootView.findViewById(id);
      if (tvTextDesc == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Requires the layout root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityAboutBinding((ConstraintLayout) rootView, btnUpdate, ivAppIcon, toolbar,
          tvAppVer, tvAppname, tvContactUs, tvCopyright, tvTextDesc, tvUpdate, vLine);
    }
    // getResourceName turns the numeric identifier into its package-qualified name so the message
    // is readable. Throwing keeps the NonNull contract of bind instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
