/*
 * Binds the fragment_device_bind_scan layout to a FrameLayout, an ImageView and a TextView under a
 * ConstraintLayout root. inflate creates the view tree and optionally attaches it, then bind looks
 * up the three children by ID. A missing one makes bind throw with that ID's resource name.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class FragmentDeviceBindScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so bind requires fl_capture_content to be a FrameLayout or a subclass of
   * it.
   */
  @NonNull
  public final FrameLayout flCaptureContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCaptureContent;

  private FragmentDeviceBindScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCaptureContent, @NonNull ImageView ivBack,
      @NonNull TextView tvCaptureContent) {
    this.rootView = rootView;
    this.flCaptureContent = flCaptureContent;
    this.ivBack = ivBack;
    this.tvCaptureContent = tvCaptureContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBindScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBindScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens below so bind always receives
    // the layout's root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_bind_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBindScanBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Views are checked in the order flCaptureContent, ivBack, tvCaptureContent. The first null
    // decides which ID the exception names.
    missingId: {
      id = R.id.fl_capture_content;
      FrameLayout flCaptureContent = (FrameLayout) rootView.findViewById(id);
      if (flCaptureContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_capture_content;
      TextView tvCaptureContent = (TextView) rootView.findViewById(id);
      if (tvCaptureContent == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new FragmentDeviceBindScanBinding((ConstraintLayout) rootView, flCaptureContent,
          ivBack, tvCaptureContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
