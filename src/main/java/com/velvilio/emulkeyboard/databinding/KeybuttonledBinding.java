/*
 * Binds the keybuttonled layout, exposing its ivIco image and tvNormal text under a
 * ConstraintLayout root. Its shape and flow match the other key-button bindings: inflate goes
 * through bind, and bind searches the two children in a set order. A binding is returned only when
 * both are present, and construction is private, so bind is the only way to get an instance.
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

public final class KeybuttonledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final TextView tvNormal;

  private KeybuttonledBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIco,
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
  public static KeybuttonledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeybuttonledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, the view returned is this layout's root and not the parent. The
    // manual addView afterwards gives the same result as attaching, but keeps the root in hand for
    // bind.
    View root = inflater.inflate(R.layout.keybuttonled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeybuttonledBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    missingId: {
      // ivIco is checked before tvNormal. When both are absent, the exception names ivIco.
      id = R.id.ivIco;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      return new KeybuttonledBinding((ConstraintLayout) rootView, ivIco, tvNormal);
    }
    // Only reached by a break out of the labelled block, so id still holds the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
