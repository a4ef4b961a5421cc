package com.ellerix.kidsguard.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.base.R;

/**
 * Binding for content_title_edit. The root LinearLayout doubles as llTopLayout.
 */
public final class ContentTitleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContentBackLeft;

  @NonNull
  public final TextView tvContentBackRight;

  @NonNull
  public final TextView tvTitle;

  private ContentTitleEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvContentBackLeft, @NonNull TextView tvContentBackRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTopLayout = llTopLayout;
    this.toolbar = toolbar;
    this.tvContentBackLeft = tvContentBackLeft;
    this.tvContentBackRight = tvContentBackRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTitleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_title_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTitleEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of the wrong type fails before any id is
      // checked.
      LinearLayout llTopLayout = (LinearLayout) rootView;

      // Each lookup stops at the first missing view, which is then reported by its resource name.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content_back_left;
      TextView tvContentBackLeft = rootView.findViewById(id);
      if (tvContentBackLeft == null) {
        break missingId;
      }

      id = R.id.tv_content_back_right;
      TextView tvContentBackRight = rootView.findViewById(id);
      if (tvContentBackRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ContentTitleEditBinding((LinearLayout) rootView, llTopLayout, toolbar,
          tvContentBackLeft, tvContentBackRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
