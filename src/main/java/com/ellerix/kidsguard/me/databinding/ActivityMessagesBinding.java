/*
 * Binds the activity_messages layout, whose root is a LinearLayout: inflate builds the tree and
 * bind collects six views by id, turning the ll_title include into a ContentTitleBackBinding
 * before the other lookups. Fields are set once in the private constructor and all point into the
 * tree that getRoot returns. A missing view stops bind with the name of its id.
 */
package com.ellerix.kidsguard.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.me.R;

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holder for the included layout, built from the view found under ll_title.
   */
  @NonNull
  public final ContentTitleBackBinding llTitle;

  @NonNull
  public final TextView tvHottips;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final View vHottipsRedDot;

  @NonNull
  public final View vTitleBg;

  @NonNull
  public final ViewPager vpContent;

  private ActivityMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull ContentTitleBackBinding llTitle, @NonNull TextView tvHottips,
      @NonNull TextView tvNotifications, @NonNull View vHottipsRedDot, @NonNull View vTitleBg,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvHottips = tvHottips;
    this.tvNotifications = tvNotifications;
    this.vHottipsRedDot = vHottipsRedDot;
    this.vTitleBg = vTitleBg;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root. Attaching is done by
    // hand below, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so when one comes back null the break leaves id naming it,
    // and later views are not checked. Example: if tv_hottips is missing, the message names
    // tv_hottips even if vp_content is missing too.
    missingId: {
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      ContentTitleBackBinding binding_llTitle = ContentTitleBackBinding.bind(llTitle);

      id = R.id.tv_hottips;
      TextView tvHottips = rootView.findViewById(id);
      if (tvHottips == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      TextView tvNotifications = rootView.findViewById(id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.v_hottips_red_dot;
      View vHottipsRedDot = rootView.findViewById(id);
      if (vHottipsRedDot == null) {
        break missingId;
      }

      id = R.id.v_title_bg;
      View vTitleBg = rootView.findViewById(id);
      if (vTitleBg == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMessagesBinding((LinearLayout) rootView, binding_llTitle, tvHottips,
          tvNotifications, vHottipsRedDot, vTitleBg, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
