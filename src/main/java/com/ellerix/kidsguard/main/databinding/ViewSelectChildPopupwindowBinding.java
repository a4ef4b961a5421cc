package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class ViewSelectChildPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvViewSelectChild;

  private ViewSelectChildPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvViewSelectChild) {
    this.rootView = rootView;
    this.rvViewSelectChild = rvViewSelectChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectChildPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectChildPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_child_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectChildPopupwindowBinding bind(@NonNull View rootView) {
    int id = R.id.rv_view_select_child;
    RecyclerView rvViewSelectChild = rootView.findViewById(id);
    if (rvViewSelectChild == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewSelectChildPopupwindowBinding((LinearLayout) rootView, rvViewSelectChild);
  }
}
