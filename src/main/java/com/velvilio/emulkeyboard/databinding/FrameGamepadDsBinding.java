/*
 * Gives typed access to the views of the frame_gamepad_ds layout, whose ConstraintLayout root
 * holds four nested components and nine image buttons. Control runs from either inflate overload
 * through bind to the private constructor, so every instance comes from bind and holds only views
 * that bind found. bind looks up each id in a fixed order and wraps the four component views in
 * their own binding classes. It throws as soon as one id has no view. All fields are final and set
 * once, so a binding never changes after it is built.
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

public final class FrameGamepadDsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is kept private, while the child views below are public for
   * callers to use directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentPsbtnBinding compApad;

  @NonNull
  public final ComponentDpadBinding compDpad;

  @NonNull
  public final ComponentStickBinding compStickLeft;

  /**
   * Same binding type as compStickLeft; the two are told apart only by the id each was found under
   * in bind.
   */
  @NonNull
  public final ComponentStickBinding compStickRight;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivBtnL1;

  @NonNull
  public final ImageView ivBtnL2;

  @NonNull
  public final ImageView ivBtnLogo;

  @NonNull
  public final ImageView ivBtnLs;

  @NonNull
  public final ImageView ivBtnR1;

  @NonNull
  public final ImageView ivBtnR2;

  @NonNull
  public final ImageView ivBtnRs;

  @NonNull
  public final ImageView ivBtnStart;

  private FrameGamepadDsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentPsbtnBinding compApad, @NonNull ComponentDpadBinding compDpad,
      @NonNull ComponentStickBinding compStickLeft, @NonNull ComponentStickBinding compStickRight,
      @NonNull ImageView ivBtnBack, @NonNull ImageView ivBtnL1, @NonNull ImageView ivBtnL2,
      @NonNull ImageView ivBtnLogo, @NonNull ImageView ivBtnLs, @NonNull ImageView ivBtnR1,
      @NonNull ImageView ivBtnR2, @NonNull ImageView ivBtnRs, @NonNull ImageView ivBtnStart) {
    this.rootView = rootView;
    this.compApad = compApad;
    this.compDpad = compDpad;
    this.compStickLeft = compStickLeft;
    this.compStickRight = compStickRight;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnL1 = ivBtnL1;
    this.ivBtnL2 = ivBtnL2;
    this.ivBtnLogo = ivBtnLogo;
    this.ivBtnLs = ivBtnLs;
    this.ivBtnR1 = ivBtnR1;
    this.ivBtnR2 = ivBtnR2;
    this.ivBtnRs = ivBtnRs;
    this.ivBtnStart = ivBtnStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameGamepadDsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params until the
    // root is added to some ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameGamepadDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. Attach stays false so that inflate returns the new root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.frame_gamepad_ds, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameGamepadDsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order. If both compApad and ivBtnStart are absent, only compApad is
      // reported, because the block is left at the first failure and later ids are never looked
      // up.
      id = R.id.compApad;
      View compApad = ViewBindings.findChildViewById(rootView, id);
      if (compApad == null) {
        break missingId;
      }
      // Each component view is wrapped in its own binding as soon as it is found, before the next
      // id is looked up.
      ComponentPsbtnBinding binding_compApad = ComponentPsbtnBinding.bind(compApad);

      id = R.id.compDpad;
      View compDpad = ViewBindings.findChildViewById(rootView, id);
      if (compDpad == null) {
        break missingId;
      }
      ComponentDpadBinding binding_compDpad = ComponentDpadBinding.bind(compDpad);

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

      id = R.id.ivBtnL2;
      ImageView ivBtnL2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnL2 == null) {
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

      id = R.id.ivBtnR2;
      ImageView ivBtnR2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnR2 == null) {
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

      // The cast happens only after every child was found; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FrameGamepadDsBinding((ConstraintLayout) rootView, binding_compApad,
          binding_compDpad, binding_compStickLeft, binding_compStickRight, ivBtnBack, ivBtnL1,
          ivBtnL2, ivBtnLogo, ivBtnLs, ivBtnR1, ivBtnR2, ivBtnRs, ivBtnStart);
    }
    // Example: if ivBtnL2 is absent, id still holds R.id.ivBtnL2 at the break, and getResourceName
    // returns a name of the form package:id/ivBtnL2, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
