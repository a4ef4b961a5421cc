/*
 * Gives typed access to the six required views of the fragment_shield_custom layout, whose root is
 * a ConstraintLayout. An inflate overload creates the tree without letting the inflater attach it.
 * bind then resolves each child by id in a fixed order and throws a NullPointerException naming
 * the first one absent. The resulting binding keeps every view in a final field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellerix.kidsguard.main.R;

public final class FragmentShieldCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etWeb;

  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNote;

  private FragmentShieldCustomBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etWeb,
      @NonNull ConstraintLayout layContent, @NonNull RelativeLayout rlInput,
      @NonNull RecyclerView rvList, @NonNull TextView tvAdd, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.etWeb = etWeb;
    this.layContent = layContent;
    this.rlInput = rlInput;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShieldCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the caller must add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShieldCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shield_custom, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, because parent is
    // dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShieldCustomBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early is the only failure path; id keeps the last value
    // assigned, which belongs to the view that came back null.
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

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // For example, if tv_note alone is absent, the five earlier lookups succeed, id becomes
      // R.id.tv_note, and the message ends with that id's resource name.
      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      return new FragmentShieldCustomBinding((ConstraintLayout) rootView, etWeb, layContent, rlInput,
          rvList, tvAdd, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
