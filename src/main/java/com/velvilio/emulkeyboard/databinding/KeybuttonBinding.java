/*
 * Gives typed access to the keybutton layout: an icon ImageView, ivIco, and a TextView, tvNormal,
 * under a ConstraintLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks ivIco and then tvNormal and stops at the first one it cannot find. Callers get
 * either a fully populated binding or an exception that names the missing id.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class KeybuttonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final TextView tvNormal;

  private KeybuttonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIco,
      @NonNull TextView tvNormal) {
    this.rootView = rootView;
    this.ivIco = ivIco;
    this.tvNormal = tvNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeybuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeybuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind needs.
    // The optional parent only shapes the layout params until addView attaches the view on
    // request.
    View root = inflater.inflate(R.layout.keybutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeybuttonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ivIco;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      // A missing ivIco skips the tvNormal lookup entirely, so the error always reports the
      // earliest absent child in this order.
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must actually be a ConstraintLayout, or
      // the cast throws.
      return new KeybuttonBinding((ConstraintLayout) rootView, ivIco, tvNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
