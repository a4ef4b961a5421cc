/*
 * Binds the activity_guide_config layout, whose root is a LinearLayout, to a Button and two
 * TextViews found by id. Instances exist only after bind has found all three children. Both
 * inflate methods create the root view and then pass it to bind.
 */
package com.ellerix.kidsguard.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.login.R;

public final class ActivityGuideConfigBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, and returned as that type by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogOut;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  private ActivityGuideConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogOut,
      @NonNull TextView tvTitle, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root; attaching happens
    // afterwards through addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideConfigBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id set to the missing view's id; later views are not
    // looked up.
    missingId: {
      id = R.id.btn_log_out;
      Button btnLogOut = rootView.findViewById(id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout fails this cast with a ClassCastException.
      return new ActivityGuideConfigBinding((LinearLayout) rootView, btnLogOut, tvTitle, tvUser);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
