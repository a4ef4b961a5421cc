/*
 * Gives typed access to the fragment_applimit_list layout, whose top-level element is a
 * LinearLayout. inflate reads the layout without attaching it, adds it to the parent on request,
 * and passes the root to bind. bind resolves six ids in a fixed order and builds the binding once
 * all are present. The first absent id stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ellerix.kidsguard.home.R;
import com.ellerix.kidsguard.pay.view.ClickSpanTextView;

public final class FragmentApplimitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvSAccess;

  @NonNull
  public final TextView tvSBlock;

  /**
   * ClickSpanTextView comes from the pay module's view package, so this binding depends on that
   * module.
   */
  @NonNull
  public final ClickSpanTextView tvVipTips;

  /**
   * Held as a plain View, so any view class under v_title_bg satisfies bind.
   */
  @NonNull
  public final View vTitleBg;

  /**
   * This is the androidx ViewPager, not ViewPager2; a layout that swaps in another pager class
   * fails in bind with a ClassCastException.
   */
  @NonNull
  public final ViewPager vpContent;

  private FragmentApplimitListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBlock,
      @NonNull TextView tvSAccess, @NonNull TextView tvSBlock,
      @NonNull ClickSpanTextView tvVipTips, @NonNull View vTitleBg, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.tvBlock = tvBlock;
    this.tvSAccess = tvSAccess;
    this.tvSBlock = tvSBlock;
    this.tvVipTips = tvVipTips;
    this.vTitleBg = vTitleBg;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplimitListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplimitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_applimit_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplimitListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_block;
      // Each lookup searches the whole tree under rootView; the order here decides which missing
      // id is named when more than one is absent.
      TextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_s_access;
      TextView tvSAccess = rootView.findViewById(id);
      if (tvSAccess == null) {
        break missingId;
      }

      id = R.id.tv_s_block;
      TextView tvSBlock = rootView.findViewById(id);
      if (tvSBlock == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      ClickSpanTextView tvVipTips = rootView.findViewById(id);
      if (tvVipTips == null) {
        break missingId;
      }

      id = R.id.v_title_bg;
      View vTitleBg = rootView.findViewById(id);
      if (vTitleBg == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast matches the LinearLayout type of getRoot; a root of another type throws
      // ClassCastException.
      return new FragmentApplimitListBinding((LinearLayout) rootView, tvBlock, tvSAccess, tvSBlock,
          tvVipTips, vTitleBg, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
