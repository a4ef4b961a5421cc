/*
 * Gives typed access to the single RecyclerView inside a popup layout whose root is a
 * LinearLayout. Callers get an instance from inflate, which inflates popupwindow_geofench_search
 * and passes its root to bind, or by calling bind on a view that is already inflated. The
 * constructor is private, so bind is the only way to create one.
 */
package com.ellerix.kidsguard.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.map.R;

public final class PopupwindowGeofenchSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvText;

  private PopupwindowGeofenchSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvText) {
    this.rootView = rootView;
    this.rvText = rvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowGeofenchSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowGeofenchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while the
    // parent still supplies layout parameters. Attaching then happens only on request, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popupwindow_geofench_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowGeofenchSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id still
    // holding the identifier that was not found.
    missingId: {
      id = R.id.rv_text;
      RecyclerView rvText = rootView.findViewById(id);
      if (rvText == null) {
        break missingId;
      }

      return new PopupwindowGeofenchSearchBinding((LinearLayout) rootView, rvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
