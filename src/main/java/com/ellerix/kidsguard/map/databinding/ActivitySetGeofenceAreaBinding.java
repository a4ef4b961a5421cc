/*
 * Holds typed references to the views of the geofence-area screen layout, so callers do not have
 * to look each one up. A caller can inflate the layout through either inflate overload, and both
 * end in bind, or it can pass an already inflated root to bind directly. bind resolves the
 * seventeen required children by ID in a fixed order. It builds the binding only when every child
 * is found, and otherwise throws an exception naming the first missing ID. All references are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.ellerix.kidsguard.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.map.R;
import com.ellerix.kidsguard.map.view.BubbleSeekBar;
import com.mapbox.mapboxsdk.maps.MapView;

public final class ActivitySetGeofenceAreaBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the root it is given to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbSendEamil;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final EditText etGeofenceName;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final RelativeLayout llRadius;

  /**
   * Only the reference to the map is held here; nothing in this class drives the map's lifecycle.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final BubbleSeekBar sbRadius;

  @NonNull
  public final View tagView;

  @NonNull
  public final TextView tvGeofenceRadiusTitle;

  @NonNull
  public final TextView tvGeofenceTitle;

  @NonNull
  public final TextView tvRadius;

  @NonNull
  public final TextView tvSendEamilTips;

  @NonNull
  public final InterBlackTextView tvTitle;

  @NonNull
  public final InterBlackTextView tvTitle2;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found in the tree; it just stores the references.
   */
  private ActivitySetGeofenceAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnSave, @NonNull CheckBox cbSendEamil,
      @NonNull ConstraintLayout clBottomView, @NonNull EditText etGeofenceName,
      @NonNull EditText etSearch, @NonNull ImageView ivGps, @NonNull RelativeLayout llRadius,
      @NonNull MapView mapView, @NonNull BubbleSeekBar sbRadius, @NonNull View tagView,
      @NonNull TextView tvGeofenceRadiusTitle, @NonNull TextView tvGeofenceTitle,
      @NonNull TextView tvRadius, @NonNull TextView tvSendEamilTips, @NonNull InterBlackTextView tvTitle,
      @NonNull InterBlackTextView tvTitle2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.cbSendEamil = cbSendEamil;
    this.clBottomView = clBottomView;
    this.etGeofenceName = etGeofenceName;
    this.etSearch = etSearch;
    this.ivGps = ivGps;
    this.llRadius = llRadius;
    this.mapView = mapView;
    this.sbRadius = sbRadius;
    this.tagView = tagView;
    this.tvGeofenceRadiusTitle = tvGeofenceRadiusTitle;
    this.tvGeofenceTitle = tvGeofenceTitle;
    this.tvRadius = tvRadius;
    this.tvSendEamilTips = tvSendEamilTips;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from any parent.
   */
  @NonNull
  public static ActivitySetGeofenceAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivitySetGeofenceAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself rather
    // than the parent, which is what bind needs. A non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_set_geofence_area, parent, false);
    // Attaching is done here by hand, after inflation, instead of by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with findViewById, which searches rootView and its descendants, and stops
   * at the first child that is absent.
   */
  @NonNull
  public static ActivitySetGeofenceAreaBinding bind(@NonNull View rootView) {
    // id always holds the most recent ID tried, so after a break it identifies the view that was
    // not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception;
    // completing every lookup returns from inside the block.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_send_eamil;
      CheckBox cbSendEamil = rootView.findViewById(id);
      if (cbSendEamil == null) {
        break missingId;
      }

      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = rootView.findViewById(id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.et_geofence_name;
      EditText etGeofenceName = rootView.findViewById(id);
      if (etGeofenceName == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_gps;
      ImageView ivGps = rootView.findViewById(id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.ll_radius;
      RelativeLayout llRadius = rootView.findViewById(id);
      if (llRadius == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.sb_radius;
      BubbleSeekBar sbRadius = rootView.findViewById(id);
      if (sbRadius == null) {
        break missingId;
      }

      id = R.id.tag_view;
      View tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_geofence_radius_title;
      TextView tvGeofenceRadiusTitle = rootView.findViewById(id);
      if (tvGeofenceRadiusTitle == null) {
        break missingId;
      }

      id = R.id.tv_geofence_title;
      TextView tvGeofenceTitle = rootView.findViewById(id);
      if (tvGeofenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_radius;
      TextView tvRadius = rootView.findViewById(id);
      if (tvRadius == null) {
        break missingId;
      }

      id = R.id.tv_send_eamil_tips;
      TextView tvSendEamilTips = rootView.findViewById(id);
      if (tvSendEamilTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      InterBlackTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      InterBlackTextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still requires the layout root itself
      // to be a ConstraintLayout.
      return new ActivitySetGeofenceAreaBinding((ConstraintLayout) rootView, btnBack, btnSave,
          cbSendEamil, clBottomView, etGeofenceName, etSearch, ivGps, llRadius, mapView, sbRadius,
          tagView, tvGeofenceRadiusTitle, tvGeofenceTitle, tvRadius, tvSendEamilTips, tvTitle,
          tvTitle2);
    }
    // Converts the numeric ID into its resource name, of the form package:id/name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so a layout that lacks a required ID surfaces as a runtime
    // exception at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
