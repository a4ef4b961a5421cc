/*
 * Binds a ConstraintLayout-rooted layout to three typed children: an ImageView, a PhotoViewPager
 * and a TextView. Both inflate overloads produce the view and call bind, which checks each id in
 * turn and constructs the binding only when all three are present. getRoot returns the stored top
 * view.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;
import com.ellerix.kidsguard.home.view.PhotoViewPager;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final PhotoViewPager pvp;

  @NonNull
  public final TextView tvNum;

  private ActivityPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownload,
      @NonNull PhotoViewPager pvp, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.pvp = pvp;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root, not parent. The
    // parent still supplies layout params, and the later addView needs it non-null.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // If pvp is absent, for instance, id equals R.id.pvp at the break and the thrown message names
    // that view; tv_num is never looked up.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.pvp;
      PhotoViewPager pvp = rootView.findViewById(id);
      if (pvp == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // All lookups passed; the cast assumes a ConstraintLayout root.
      return new ActivityPhotoBinding((ConstraintLayout) rootView, ivDownload, pvp, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
