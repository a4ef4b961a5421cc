/*
 * Binds the fragment_shield layout's views to typed final fields so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the seven required children by id and throws on the first one that is absent. Code that
 * already holds an inflated tree can call bind directly, and the binding's fields are never
 * reassigned once it is built.
 */
package com.ellerix.kidsguard.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class FragmentShieldBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etWeb;

  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvListCategory;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvWhite;

  private FragmentShieldBinding(@NonNull NestedScrollView rootView, @NonNull EditText etWeb,
      @NonNull ConstraintLayout layContent, @NonNull RelativeLayout rlInput,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvListCategory,
      @NonNull TextView tvAdd, @NonNull TextView tvWhite) {
    this.rootView = rootView;
    this.etWeb = etWeb;
    this.layContent = layContent;
    this.rlInput = rlInput;
    this.rvList = rvList;
    this.rvListCategory = rvListCategory;
    this.tvAdd = tvAdd;
    this.tvWhite = tvWhite;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // below, so parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShieldBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id naming the
    // absent view; when several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.et_web;
      EditText etWeb = rootView.findViewById(id);
      if (etWeb == null) {
        break missingId;
      }

      id = R.id.lay_content;
      ConstraintLayout layContent = rootView.findViewById(id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = rootView.findViewById(id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_list_category;
      RecyclerView rvListCategory = rootView.findViewById(id);
      if (rvListCategory == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_white;
      TextView tvWhite = rootView.findViewById(id);
      if (tvWhite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, otherwise ClassCastException
      // is thrown even when every child was found.
      return new FragmentShieldBinding((NestedScrollView) rootView, etWeb, layContent, rlInput,
          rvList, rvListCategory, tvAdd, tvWhite);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
