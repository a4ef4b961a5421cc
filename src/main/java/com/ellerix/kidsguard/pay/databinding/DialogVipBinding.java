/*
 * Binds the dialog_vip layout: a RelativeLayout root with a CardView, a ConstraintLayout, six
 * numbered images, close and line images, and four text views. It uses the same ids as
 * DialogExpiredSoonBinding, except that its title is found under iv_title and held as a TextView.
 * Both inflate methods pass the inflated root to bind. bind runs fourteen ordered lookups, throws
 * on the first gap, and builds the instance only when all succeed.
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
 * A {@link ViewBinding} implementation for component {@code R.layout.dialog_vip}.
 */
public final class DialogVipBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to RelativeLayout; getRoot hands it back unchanged.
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
  public final TextView ivTitle;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvDesc;

  /**
   * ivTitle is a TextView even though it sits among ImageView parameters. With eight ImageViews
   * and four TextViews in a row, a reordering still compiles, so the order must match the call in
   * bind.
   */
  private DialogVipBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdBg,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivAppfuntion1,
      @NonNull ImageView ivAppfuntion2, @NonNull ImageView ivAppfuntion3,
      @NonNull ImageView ivAppfuntion4, @NonNull ImageView ivAppfuntion5,
      @NonNull ImageView ivAppfuntion6, @NonNull ImageView ivClose, @NonNull ImageView ivLine,
      @NonNull TextView ivTitle, @NonNull TextView tvBuy, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvDesc) {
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
    this.ivTitle = ivTitle;
    this.tvBuy = tvBuy;
    this.tvBuyPrice = tvBuyPrice;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with a null parent and no attaching; the caller adds
    // the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent only supplies layout params, and
    // addView below attaches the view when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // findViewById returns the root itself when its id matches, otherwise it searches the
      // descendants. Each lookup casts to the declared type, so a view of the wrong class throws
      // ClassCastException.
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

      // The iv_title view is cast to TextView here. If the layout puts an ImageView under this id,
      // the cast throws ClassCastException instead of reaching the missing-view message.
      id = R.id.iv_title;
      TextView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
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

      // The root is cast last, so every missing child is reported before a wrong root type can
      // surface as a ClassCastException.
      return new DialogVipBinding((RelativeLayout) rootView, cdBg, clMain, ivAppfuntion1,
          ivAppfuntion2, ivAppfuntion3, ivAppfuntion4, ivAppfuntion5, ivAppfuntion6, ivClose, ivLine,
          ivTitle, tvBuy, tvBuyPrice, tvDesc);
    }
    // Only the first failing id is reported. If both iv_close and tv_desc are absent, id still
    // holds R.id.iv_close here, because the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
