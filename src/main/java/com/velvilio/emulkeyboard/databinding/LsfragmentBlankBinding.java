/*
 * Binds the lsfragment_blank layout, whose root is a LinearLayout with no children bound. bind
 * therefore has no lookups: it checks rootView for null and wraps it. getRoot returns that same
 * view.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvilio.emulkeyboard.R;

public final class LsfragmentBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LsfragmentBlankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsfragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsfragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lsfragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsfragmentBlankBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation: without it a null root would pass the cast
    // silently and give a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws a ClassCastException here.
    return new LsfragmentBlankBinding((LinearLayout) rootView);
  }
}
