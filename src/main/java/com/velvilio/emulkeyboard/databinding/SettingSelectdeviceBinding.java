/*
 * Gives typed access to the setting_selectdevice layout: a Guideline, an ImageView, three
 * RadioButtons and a TextView inside a ConstraintLayout root. inflate creates the tree from
 * R.layout.setting_selectdevice and passes it to bind. bind fetches each child by id in field
 * order and builds the binding only once all six are found. Otherwise it throws with the first
 * missing id.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class SettingSelectdeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivUpdateDevice;

  @NonNull
  public final RadioButton rbVelvilio;

  @NonNull
  public final RadioButton rbKeyboard;

  @NonNull
  public final RadioButton rbX360;

  @NonNull
  public final TextView textView;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private SettingSelectdeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivUpdateDevice,
      @NonNull RadioButton rbVelvilio, @NonNull RadioButton rbKeyboard,
      @NonNull RadioButton rbX360, @NonNull TextView textView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivUpdateDevice = ivUpdateDevice;
    this.rbVelvilio = rbVelvilio;
    this.rbKeyboard = rbKeyboard;
    this.rbX360 = rbX360;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSelectdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSelectdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root even when a parent is given. The
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.setting_selectdevice, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSelectdeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivUpdateDevice;
      ImageView ivUpdateDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateDevice == null) {
        break missingId;
      }

      // The three radio buttons are looked up one by one; bind does not group or check them and
      // only confirms they exist.
      id = R.id.rbVelvilio;
      RadioButton rbVelvilio = ViewBindings.findChildViewById(rootView, id);
      if (rbVelvilio == null) {
        break missingId;
      }

      id = R.id.rbKeyboard;
      RadioButton rbKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rbKeyboard == null) {
        break missingId;
      }

      id = R.id.rbX360;
      RadioButton rbX360 = ViewBindings.findChildViewById(rootView, id);
      if (rbX360 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when rootView is not a ConstraintLayout.
      return new SettingSelectdeviceBinding((ConstraintLayout) rootView, guideline, ivUpdateDevice,
          rbVelvilio, rbKeyboard, rbX360, textView);
    }
    // Example: with rbKeyboard absent, guideline, ivUpdateDevice and rbVelvilio were found and id
    // is R.id.rbKeyboard. rbX360 and textView are never searched, and rbKeyboard's resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
