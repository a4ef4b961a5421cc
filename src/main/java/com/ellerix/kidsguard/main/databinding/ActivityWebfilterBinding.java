/*
 * Binds the activity_webfilter layout, which holds an included header, a TabLayout and a
 * ViewPager, to typed fields; inflate builds the tree, and bind checks each id in turn before
 * constructing the object.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ellerix.kidsguard.base.databinding.ContentTitleBackBinding;
import com.ellerix.kidsguard.main.R;

public final class ActivityWebfilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the include_head view rather than the view itself.
   */
  @NonNull
  public final ContentTitleBackBinding includeHead;

  @NonNull
  public final TabLayout tlWebfilterFragment;

  @NonNull
  public final ViewPager vpWebfilterFragment;

  private ActivityWebfilterBinding(@NonNull LinearLayout rootView,
      @NonNull ContentTitleBackBinding includeHead, @NonNull TabLayout tlWebfilterFragment,
      @NonNull ViewPager vpWebfilterFragment) {
    this.rootView = rootView;
    this.includeHead = includeHead;
    this.tlWebfilterFragment = tlWebfilterFragment;
    this.vpWebfilterFragment = vpWebfilterFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred here; the parent, if given, is used only to produce the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_webfilter, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebfilterBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block scheme as the other bindings: id is set before each lookup, and a null
    // result breaks to the throw below while id still holds that value.
    missingId: {
      id = R.id.include_head;
      View includeHead = rootView.findViewById(id);
      if (includeHead == null) {
        break missingId;
      }
      // The included view is passed to its own binding's bind, so its children are resolved there.
      ContentTitleBackBinding binding_includeHead = ContentTitleBackBinding.bind(includeHead);

      id = R.id.tl_webfilter_fragment;
      TabLayout tlWebfilterFragment = rootView.findViewById(id);
      if (tlWebfilterFragment == null) {
        break missingId;
      }

      id = R.id.vp_webfilter_fragment;
      ViewPager vpWebfilterFragment = rootView.findViewById(id);
      if (vpWebfilterFragment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not looked up, so the top element of the layout must be
      // of that type.
      return new ActivityWebfilterBinding((LinearLayout) rootView, binding_includeHead,
          tlWebfilterFragment, vpWebfilterFragment);
    }
    // For instance, a missing vp_webfilter_fragment gives a message ending in
    // id/vp_webfilter_fragment, because id was last set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
