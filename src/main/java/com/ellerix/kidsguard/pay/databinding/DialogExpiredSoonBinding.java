/*
 * Binds the dialog_expired_soon layout: a RelativeLayout root holding a CardView, a
 * ConstraintLayout, six numbered images, close and line images, and four text views. Callers
 * inflate through either inflate method or pass an inflated view to bind. Each path ends in the
 * same chain of fourteen id lookups, which stops at the first id that does not resolve and throws.
 * Only when all fourteen resolve does the private constructor fill the final fields.
 */
package com.ellerix.kidsguard.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.pay.R;

/**
 * A {@link ViewBinding} implementation for component {@code R.layout.dialog_expired_soon}.
 */
public final class DialogExpiredSoonBinding implements ViewBinding {
  /**
   * Holds the view given to bind, already cast to RelativeLayout, and is the value getRoot
   * returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cdBg;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivAppfuntion1;

  @NonNull
  public final ImageView ivAppfuntion2;

  @NonNull
  public final ImageView ivAppfuntion3;

  @NonNull
  public final ImageView ivAppfuntion4;

  @NonNull
  public final ImageView ivAppfuntion5;

  @NonNull
  public final ImageView ivAppfuntion6;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eight consecutive ImageView parameters and four TextView parameters share types. The compiler
   * cannot catch a reordering among them, so any change here must keep the order bind uses when
   * calling this constructor.
   */
  private DialogExpiredSoonBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdBg,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivAppfuntion1,
      @NonNull ImageView ivAppfuntion2, @NonNull ImageView ivAppfuntion3,
      @NonNull ImageView ivAppfuntion4, @NonNull ImageView ivAppfuntion5,
      @NonNull ImageView ivAppfuntion6, @NonNull ImageView ivClose, @NonNull ImageView ivLine,
      @NonNull TextView tvBuy, @NonNull TextView tvBuyPrice, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cdBg = cdBg;
    this.clMain = clMain;
    this.ivAppfuntion1 = ivAppfuntion1;
    this.ivAppfuntion2 = ivAppfuntion2;
    this.ivAppfuntion3 = ivAppfuntion3;
    this.ivAppfuntion4 = ivAppfuntion4;
    this.ivAppfuntion5 = ivAppfuntion5;
    this.ivAppfuntion6 = ivAppfuntion6;
    this.ivClose = ivClose;
    this.ivLine = ivLine;
    this.tvBuy = tvBuy;
    this.tvBuyPrice = tvBuyPrice;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpiredSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpiredSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. A true attachToParent is handled by the addView
    // call below, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_expired_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpiredSoonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the exception always names the earliest missing id.
      // cd_bg is checked first, so a layout lacking both cd_bg and tv_title reports only cd_bg.
      id = R.id.cd_bg;
      CardView cdBg = rootView.findViewById(id);
      if (cdBg == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      // The six numbered images are looked up from 1 to 6. If iv_appfuntion_4 is missing, images 1
      // to 3 have been found but are discarded, and the exception names iv_appfuntion_4.
      id = R.id.iv_appfuntion_1;
      ImageView ivAppfuntion1 = rootView.findViewById(id);
      if (ivAppfuntion1 == null) {
        break missingId;
      }

      id = R.id.iv_appfuntion_2;
      ImageView ivAppfuntion2 = rootView.findViewById(id);
      if (ivAppfuntion2 == null) {
        break missingId;
      }

      id = R.id.iv_appfuntion_3;
      ImageView ivAppfuntion3 = rootView.findViewById(id);
      if (ivAppfuntion3 == null) {
        break missingId;
      }

      id = R.id.iv_appfuntion_4;
      ImageView ivAppfuntion4 = rootView.findViewById(id);
      if (ivAppfuntion4 == null) {
        break missingId;
      }

      id = R.id.iv_appfuntion_5;
      ImageView ivAppfuntion5 = rootView.findViewById(id);
      if (ivAppfuntion5 == null) {
        break missingId;
      }

      id = R.id.iv_appfuntion_6;
      ImageView ivAppfuntion6 = rootView.findViewById(id);
      if (ivAppfuntion6 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = rootView.findViewById(id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after every child check, so a root of the wrong type passes the
      // lookups and then fails with ClassCastException here.
      return new DialogExpiredSoonBinding((RelativeLayout) rootView, cdBg, clMain, ivAppfuntion1,
          ivAppfuntion2, ivAppfuntion3, ivAppfuntion4, ivAppfuntion5, ivAppfuntion6, ivClose, ivLine,
          tvBuy, tvBuyPrice, tvDesc, tvTitle);
    }
    // getResourceName turns the numeric id back into its package, type and entry name, for example
    // ending in id/tv_buy_price when that view is missing, so the failure points to the layout
    // entry rather than to a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
