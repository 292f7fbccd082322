/*
 * Gives typed access to the views of the frame_gamepad_xbox layout: a ConstraintLayout root with
 * six nested components and seven image buttons. The inflate overloads inflate that layout and
 * defer to bind. bind resolves each id in a fixed order, wraps each component view in its matching
 * binding class, and only then calls the private constructor. If any id has no view, bind throws a
 * NullPointerException naming that id, so callers get either a complete binding or none. Fields
 * are final and public, and the root is reachable only through getRoot.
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

public final class FrameGamepadXboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentApadBinding compApad;

  @NonNull
  public final ComponentDpadBinding compDpad;

  /**
   * compLz and compRz share ComponentSliderswitch1Binding; they differ only in the id bind found
   * them under.
   */
  @NonNull
  public final ComponentSliderswitch1Binding compLz;

  @NonNull
  public final ComponentSliderswitch1Binding compRz;

  @NonNull
  public final ComponentStickBinding compStickLeft;

  @NonNull
  public final ComponentStickBinding compStickRight;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivBtnL1;

  @NonNull
  public final ImageView ivBtnLogo;

  @NonNull
  public final ImageView ivBtnLs;

  @NonNull
  public final ImageView ivBtnR1;

  @NonNull
  public final ImageView ivBtnRs;

  @NonNull
  public final ImageView ivBtnStart;

  /**
   * Private, so bind is the only way in; it stores the already-checked views without checking them
   * again.
   */
  private FrameGamepadXboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentApadBinding compApad, @NonNull ComponentDpadBinding compDpad,
      @NonNull ComponentSliderswitch1Binding compLz, @NonNull ComponentSliderswitch1Binding compRz,
      @NonNull ComponentStickBinding compStickLeft, @NonNull ComponentStickBinding compStickRight,
      @NonNull ImageView ivBtnBack, @NonNull ImageView ivBtnL1, @NonNull ImageView ivBtnLogo,
      @NonNull ImageView ivBtnLs, @NonNull ImageView ivBtnR1, @NonNull ImageView ivBtnRs,
      @NonNull ImageView ivBtnStart) {
    this.rootView = rootView;
    this.compApad = compApad;
    this.compDpad = compDpad;
    this.compLz = compLz;
    this.compRz = compRz;
    this.compStickLeft = compStickLeft;
    this.compStickRight = compStickRight;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnL1 = ivBtnL1;
    this.ivBtnLogo = ivBtnLogo;
    this.ivBtnLs = ivBtnLs;
    this.ivBtnR1 = ivBtnR1;
    this.ivBtnRs = ivBtnRs;
    this.ivBtnStart = ivBtnStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameGamepadXboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout params, and a later addView
    // gives the root the parent's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameGamepadXboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new root rather than parent; parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.frame_gamepad_xbox, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameGamepadXboxBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.compApad;
      View compApad = ViewBindings.findChildViewById(rootView, id);
      if (compApad == null) {
        break missingId;
      }
      ComponentApadBinding binding_compApad = ComponentApadBinding.bind(compApad);

      id = R.id.compDpad;
      View compDpad = ViewBindings.findChildViewById(rootView, id);
      if (compDpad == null) {
        break missingId;
      }
      ComponentDpadBinding binding_compDpad = ComponentDpadBinding.bind(compDpad);

      // Both slider components are looked up before the sticks, so an absent compLz is reported
      // even if the sticks are absent too.
      id = R.id.compLz;
      View compLz = ViewBindings.findChildViewById(rootView, id);
      if (compLz == null) {
        break missingId;
      }
      // Each nested bind is called right after its view is found, before later ids are looked up.
      ComponentSliderswitch1Binding binding_compLz = ComponentSliderswitch1Binding.bind(compLz);

      id = R.id.compRz;
      View compRz = ViewBindings.findChildViewById(rootView, id);
      if (compRz == null) {
        break missingId;
      }
      ComponentSliderswitch1Binding binding_compRz = ComponentSliderswitch1Binding.bind(compRz);

      id = R.id.compStickLeft;
      View compStickLeft = ViewBindings.findChildViewById(rootView, id);
      if (compStickLeft == null) {
        break missingId;
      }
      ComponentStickBinding binding_compStickLeft = ComponentStickBinding.bind(compStickLeft);

      id = R.id.compStickRight;
      View compStickRight = ViewBindings.findChildViewById(rootView, id);
      if (compStickRight == null) {
        break missingId;
      }
      ComponentStickBinding binding_compStickRight = ComponentStickBinding.bind(compStickRight);

      id = R.id.ivBtnBack;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.ivBtnL1;
      ImageView ivBtnL1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnL1 == null) {
        break missingId;
      }

      id = R.id.ivBtnLogo;
      ImageView ivBtnLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLogo == null) {
        break missingId;
      }

      id = R.id.ivBtnLs;
      ImageView ivBtnLs = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLs == null) {
        break missingId;
      }

      id = R.id.ivBtnR1;
      ImageView ivBtnR1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnR1 == null) {
        break missingId;
      }

      id = R.id.ivBtnRs;
      ImageView ivBtnRs = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRs == null) {
        break missingId;
      }

      id = R.id.ivBtnStart;
      ImageView ivBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnStart == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last; a root of another type throws
      // ClassCastException only after all thirteen lookups succeed.
      return new FrameGamepadXboxBinding((ConstraintLayout) rootView, binding_compApad,
          binding_compDpad, binding_compLz, binding_compRz, binding_compStickLeft,
          binding_compStickRight, ivBtnBack, ivBtnL1, ivBtnLogo, ivBtnLs, ivBtnR1, ivBtnRs,
          ivBtnStart);
    }
    // Example: with ivBtnLogo absent, id holds R.id.ivBtnLogo at the break, and the message
    // becomes "Missing required view with ID: " followed by a name of the form
    // package:id/ivBtnLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
