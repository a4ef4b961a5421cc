/*
 * Wraps the popuplayout_simple_list layout, whose root is itself a ListView, so getRoot and lv are
 * the same object. Inflating builds the list, optionally adds it to a parent, and binds it with a
 * null check and a cast.
 */
package com.ellerix.kidsguard.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.login.R;

public final class PopuplayoutSimpleListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView lv;

  private PopuplayoutSimpleListBinding(@NonNull ListView rootView, @NonNull ListView lv) {
    this.rootView = rootView;
    this.lv = lv;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuplayoutSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuplayoutSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ListView itself, and the parent supplies
    // only layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popuplayout_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuplayoutSimpleListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-ListView root fails this cast with ClassCastException; the one cast view then serves
    // as both the root and lv.
    ListView listView = (ListView) rootView;

    return new PopuplayoutSimpleListBinding((ListView) rootView, listView);
  }
}
