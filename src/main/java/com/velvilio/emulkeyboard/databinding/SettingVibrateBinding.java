/*
 * Exposes the setting_vibrate layout through typed fields: three ImageButtons, a Guideline, a
 * LinearLayout, a SeekBar and a TextView inside a ConstraintLayout root. The inflate overloads
 * build the tree from R.layout.setting_vibrate and pass it to bind. bind looks up the seven
 * children by id in a fixed order. It then either builds the binding or throws naming the first
 * child it could not find.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class SettingVibrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnVibGamepad;

  @NonNull
  public final ImageButton btnVibKeyboard;

  @NonNull
  public final ImageButton btnVibMouse;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SeekBar sbAmplitude;

  @NonNull
  public final TextView textView;

  /**
   * Private and called only from bind, with every view already confirmed non-null.
   */
  private SettingVibrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnVibGamepad, @NonNull ImageButton btnVibKeyboard,
      @NonNull ImageButton btnVibMouse, @NonNull Guideline guideline1,
      @NonNull LinearLayout linearLayout, @NonNull SeekBar sbAmplitude,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnVibGamepad = btnVibGamepad;
    this.btnVibKeyboard = btnVibKeyboard;
    this.btnVibMouse = btnVibMouse;
    this.guideline1 = guideline1;
    this.linearLayout = linearLayout;
    this.sbAmplitude = sbAmplitude;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingVibrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingVibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated ConstraintLayout, not parent. A given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.setting_vibrate, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingVibrateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Children are looked up in the constructor's parameter order, the three buttons first; the
      // first null ends the search.
      id = R.id.btnVibGamepad;
      ImageButton btnVibGamepad = ViewBindings.findChildViewById(rootView, id);
      if (btnVibGamepad == null) {
        break missingId;
      }

      id = R.id.btnVibKeyboard;
      ImageButton btnVibKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnVibKeyboard == null) {
        break missingId;
      }

      id = R.id.btnVibMouse;
      ImageButton btnVibMouse = ViewBindings.findChildViewById(rootView, id);
      if (btnVibMouse == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.sbAmplitude;
      SeekBar sbAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (sbAmplitude == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a ConstraintLayout, even with all seven children
      // present.
      return new SettingVibrateBinding((ConstraintLayout) rootView, btnVibGamepad, btnVibKeyboard,
          btnVibMouse, guideline1, linearLayout, sbAmplitude, textView);
    }
    // Example: if sbAmplitude alone is missing, five lookups succeed and id holds
    // R.id.sbAmplitude. textView is never searched, and the message ends with sbAmplitude's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
