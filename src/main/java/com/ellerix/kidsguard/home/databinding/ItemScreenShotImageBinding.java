/*
 * Binds the item_screen_shot_image layout, whose root is a CardView, to a checkbox, a
 * SquareImageView and a time text. The inflate overloads create the tree without attaching, add it
 * to the parent only when asked, and delegate to bind. bind returns a complete binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.ellerix.kidsguard.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.home.R;
import com.ellerix.kidsguard.home.view.SquareImageView;

public final class ItemScreenShotImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox ivSelect;

  @NonNull
  public final SquareImageView sivCapture;

  @NonNull
  public final TextView tvTime;

  private ItemScreenShotImageBinding(@NonNull CardView rootView, @NonNull CheckBox ivSelect,
      @NonNull SquareImageView sivCapture, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.sivCapture = sivCapture;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenShotImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's layout_ attributes have nothing to resolve against. Inside
    // a list, use the overload that takes the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenShotImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and any attaching is done below. attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_screen_shot_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenShotImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // The three ids are checked in this order, and the first miss ends the block with id still
      // set to it.
      id = R.id.iv_select;
      CheckBox ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.siv_capture;
      SquareImageView sivCapture = rootView.findViewById(id);
      if (sivCapture == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds; a root that is not a CardView throws
      // ClassCastException.
      return new ItemScreenShotImageBinding((CardView) rootView, ivSelect, sivCapture, tvTime);
    }
    // Example: if siv_capture is absent, ivSelect was found, but id holds R.id.siv_capture and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
