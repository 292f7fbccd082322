/*
 * Gives typed access to the views of the setting_mouse layout: two SeekBars, three TextViews and a
 * Guideline under a ConstraintLayout root. inflate builds the view tree from
 * R.layout.setting_mouse and hands it to bind. bind looks up each required child by id in a fixed
 * order and passes them to the private constructor. Callers either inflate fresh or call bind on a
 * root they already have. Both routes end in bind, so every instance holds all six children as
 * non-null fields.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class SettingMouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SeekBar sbSpeedMouse;

  @NonNull
  public final SeekBar sbSpeedRotation;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSpeedMouse;

  @NonNull
  public final TextView tvSpeedRotation;

  /**
   * Private so that instances come only from bind, after each argument has been checked against
   * null.
   */
  private SettingMouseBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull SeekBar sbSpeedMouse, @NonNull SeekBar sbSpeedRotation,
      @NonNull TextView textView, @NonNull TextView tvSpeedMouse,
      @NonNull TextView tvSpeedRotation) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.sbSpeedMouse = sbSpeedMouse;
    this.sbSpeedRotation = sbSpeedRotation;
    this.textView = textView;
    this.tvSpeedMouse = tvSpeedMouse;
    this.tvSpeedRotation = tvSpeedRotation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because the inflater would otherwise
    // return parent instead of the inflated root. With a non-null parent the root still receives
    // layout params from it.
    View root = inflater.inflate(R.layout.setting_mouse, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMouseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sbSpeedMouse;
      SeekBar sbSpeedMouse = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeedMouse == null) {
        break missingId;
      }

      id = R.id.sbSpeedRotation;
      SeekBar sbSpeedRotation = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeedRotation == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvSpeedMouse;
      TextView tvSpeedMouse = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMouse == null) {
        break missingId;
      }

      id = R.id.tvSpeedRotation;
      TextView tvSpeedRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedRotation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new SettingMouseBinding((ConstraintLayout) rootView, guideline, sbSpeedMouse,
          sbSpeedRotation, textView, tvSpeedMouse, tvSpeedRotation);
    }
    // Example: if only sbSpeedRotation is absent, the first two lookups pass and id holds
    // R.id.sbSpeedRotation. The later three are never searched, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
