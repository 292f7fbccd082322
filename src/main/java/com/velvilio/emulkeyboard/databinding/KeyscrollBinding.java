/*
 * Binds the keyscroll layout, a ConstraintLayout holding two ImageViews, ivDec and ivInc. The
 * no-parent inflate passes null and false to the full overload, which inflates and optionally
 * attaches the root, then hands it to bind. bind resolves ivDec and then ivInc. The first missing
 * id aborts the process with a NullPointerException carrying its resource name.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class KeyscrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDec;

  @NonNull
  public final ImageView ivInc;

  private KeyscrollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDec,
      @NonNull ImageView ivInc) {
    this.rootView = rootView;
    this.ivDec = ivDec;
    this.ivInc = ivInc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyscrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.keyscroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyscrollBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ivDec;
      ImageView ivDec = ViewBindings.findChildViewById(rootView, id);
      if (ivDec == null) {
        break missingId;
      }

      // Only runs when ivDec was found. Each lookup overwrites id first so that a failed lookup
      // leaves its own id to report.
      id = R.id.ivInc;
      ImageView ivInc = ViewBindings.findChildViewById(rootView, id);
      if (ivInc == null) {
        break missingId;
      }

      return new KeyscrollBinding((ConstraintLayout) rootView, ivDec, ivInc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix joined to the resource name, for example the name of
    // ivInc if only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
