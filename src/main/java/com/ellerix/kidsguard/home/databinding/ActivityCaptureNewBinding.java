/*
 * Binds a layout with a ConstraintLayout top and two ImageViews, iv_download and pv_capture.
 * Callers use either inflate overload, or call bind directly on an already inflated view; all
 * three paths resolve both ids in bind before the private constructor runs.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;

public final class ActivityCaptureNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView pvCapture;

  private ActivityCaptureNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView pvCapture) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.pvCapture = pvCapture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is this layout's top view; when attachToParent is true the
    // next step adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks to the throw below with id still set to the view that was not found.
    // findViewById also searches the root itself as well as all its descendants.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.pv_capture;
      ImageView pvCapture = rootView.findViewById(id);
      if (pvCapture == null) {
        break missingId;
      }

      return new ActivityCaptureNewBinding((ConstraintLayout) rootView, ivDownload, pvCapture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
