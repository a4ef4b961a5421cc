/*
 * Wraps the fragment_homepage_item_appfun layout so callers reach its ConstraintLayout root and
 * three child views through typed final fields instead of repeated lookups. Control runs from
 * inflate, which builds the view tree from the layout resource and can add it to a parent, into
 * bind, which resolves each child by id and only then calls the private constructor. A missing
 * child ends bind with a NullPointerException naming that id, so a returned instance holds no null
 * view.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;
import com.ellerix.kidsguard.main.view.ExpandableGridView;

public final class FragmentHomepageItemAppfunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cvHomePageTools;

  @NonNull
  public final ExpandableGridView gvHomePageTools;

  @NonNull
  public final View vNotBind;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private FragmentHomepageItemAppfunBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cvHomePageTools, @NonNull ExpandableGridView gvHomePageTools,
      @NonNull View vNotBind) {
    this.rootView = rootView;
    this.cvHomePageTools = cvHomePageTools;
    this.gvHomePageTools = gvHomePageTools;
    this.vNotBind = vNotBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageItemAppfunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageItemAppfunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout parameters for the
    // root; adding the view by hand below keeps the inflated root, not the parent, as the value
    // handed to bind.
    View root = inflater.inflate(R.layout.fragment_homepage_item_appfun, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageItemAppfunBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cv_home_page_tools;
      RelativeLayout cvHomePageTools = rootView.findViewById(id);
      if (cvHomePageTools == null) {
        break missingId;
      }

      id = R.id.gv_home_page_tools;
      ExpandableGridView gvHomePageTools = rootView.findViewById(id);
      if (gvHomePageTools == null) {
        break missingId;
      }

      id = R.id.v_not_bind;
      View vNotBind = rootView.findViewById(id);
      if (vNotBind == null) {
        break missingId;
      }

      return new FragmentHomepageItemAppfunBinding((ConstraintLayout) rootView, cvHomePageTools,
          gvHomePageTools, vNotBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
