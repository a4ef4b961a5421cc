/*
 * Binds the fragment_device_bind_guide layout, whose root is a ConstraintLayout, to four typed
 * child views. inflate builds the tree and may attach it to a parent. bind then looks up
 * btn_bind_next, tv_bind_not_now, tv_title and tv_title_tips by ID. Any missing one aborts binding
 * with an exception naming it.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.main.R;

public final class FragmentDeviceBindGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBindNext;

  @NonNull
  public final TextView tvBindNotNow;

  /**
   * Requires the tv_title view in this layout to be an InterBlackTextView; otherwise the cast in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final InterBlackTextView tvTitle;

  @NonNull
  public final TextView tvTitleTips;

  private FragmentDeviceBindGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBindNext, @NonNull TextView tvBindNotNow,
      @NonNull InterBlackTextView tvTitle, @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.btnBindNext = btnBindNext;
    this.tvBindNotNow = tvBindNotNow;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBindGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBindGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root. With attachToParent
    // true, the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_device_bind_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBindGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup so that, on a break, it names the view that was not found.
    missingId: {
      id = R.id.btn_bind_next;
      TextView btnBindNext = (TextView) rootView.findViewById(id);
      if (btnBindNext == null) {
        break missingId;
      }

      id = R.id.tv_bind_not_now;
      TextView tvBindNotNow = (TextView) rootView.findViewById(id);
      if (tvBindNotNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      InterBlackTextView tvTitle = (InterBlackTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = (TextView) rootView.findViewById(id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is itself a ConstraintLayout, not just a parent
      // that contains these views.
      return new FragmentDeviceBindGuideBinding((ConstraintLayout) rootView, btnBindNext,
          tvBindNotNow, tvTitle, tvTitleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
