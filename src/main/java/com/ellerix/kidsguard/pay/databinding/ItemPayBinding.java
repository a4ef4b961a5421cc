/*
 * Binds one item_pay layout, a ConstraintLayout holding a name label, three price labels (one of
 * them an InterBlackTextView), a saving label and a plain view. Each inflate call creates a fresh
 * root and passes it to bind, so each call yields a separate binding over its own views. bind
 * resolves all six ids in a fixed order before building the instance.
 */
package com.ellerix.kidsguard.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.data.views.InterBlackTextView;
import com.ellerix.kidsguard.pay.R;

/**
 * A {@link ViewBinding} implementation for component {@code R.layout.item_pay}.
 */
public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayOriginal;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final InterBlackTextView tvPayReal;

  @NonNull
  public final TextView tvSave;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewClick;

  private ItemPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvPayOriginal, @NonNull TextView tvPayPrice,
      @NonNull InterBlackTextView tvPayReal, @NonNull TextView tvSave, @NonNull View viewClick) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPayOriginal = tvPayOriginal;
    this.tvPayPrice = tvPayPrice;
    this.tvPayReal = tvPayReal;
    this.tvSave = tvSave;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, so the parent only shapes layout params. A true
    // attachToParent makes the addView call below add the root, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Views are resolved in the same order the constructor takes them, and the first id that
      // fails is the one named in the exception.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_original;
      TextView tvPayOriginal = rootView.findViewById(id);
      if (tvPayOriginal == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_real;
      InterBlackTextView tvPayReal = rootView.findViewById(id);
      if (tvPayReal == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // view_click is looked up with no narrowing cast, so any View class under this id is
      // accepted. A missing view still ends the block.
      id = R.id.view_click;
      View viewClick = rootView.findViewById(id);
      if (viewClick == null) {
        break missingId;
      }

      // tvName, tvPayOriginal, tvPayPrice and tvSave are all TextViews, so swapping any of them
      // here compiles but binds the wrong label to a field.
      return new ItemPayBinding((ConstraintLayout) rootView, tvName, tvPayOriginal, tvPayPrice,
          tvPayReal, tvSave, viewClick);
    }
    // For example, if tv_pay_real is absent, id holds R.id.tv_pay_real. The message names that
    // entry, and tv_save and view_click are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
