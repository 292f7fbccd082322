/*
 * Gives typed access to the views of the frame_gamepad_normal layout: a ConstraintLayout root with
 * a ComponentDpadBigBinding component, a ComponentStickBigBinding component and eight image
 * buttons. Either inflate overload inflates the layout and hands its root to bind. bind finds each
 * child by id in a fixed order, wraps the two components in their own bindings, and passes
 * everything to the private constructor. It throws on the first absent id instead of returning a
 * partial binding, so every field of a built instance is non-null and final.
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

public final class FrameGamepadNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentDpadBigBinding compDpad;

  /**
   * Unlike the Ds and Xbox frames, this layout has a single stick, held in a
   * ComponentStickBigBinding.
   */
  @NonNull
  public final ComponentStickBigBinding compStick;

  @NonNull
  public final ImageView ivBtnA;

  @NonNull
  public final ImageView ivBtnB;

  @NonNull
  public final ImageView ivBtnL;

  @NonNull
  public final ImageView ivBtnR;

  @NonNull
  public final ImageView ivBtnSelect;

  @NonNull
  public final ImageView ivBtnStart;

  @NonNull
  public final ImageView ivBtnX;

  @NonNull
  public final ImageView ivBtnY;

  private FrameGamepadNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentDpadBigBinding compDpad, @NonNull ComponentStickBigBinding compStick,
      @NonNull ImageView ivBtnA, @NonNull ImageView ivBtnB, @NonNull ImageView ivBtnL,
      @NonNull ImageView ivBtnR, @NonNull ImageView ivBtnSelect, @NonNull ImageView ivBtnStart,
      @NonNull ImageView ivBtnX, @NonNull ImageView ivBtnY) {
    this.rootView = rootView;
    this.compDpad = compDpad;
    this.compStick = compStick;
    this.ivBtnA = ivBtnA;
    this.ivBtnB = ivBtnB;
    this.ivBtnL = ivBtnL;
    this.ivBtnR = ivBtnR;
    this.ivBtnSelect = ivBtnSelect;
    this.ivBtnStart = ivBtnStart;
    this.ivBtnX = ivBtnX;
    this.ivBtnY = ivBtnY;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameGamepadNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameGamepadNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the root's layout attributes while
    // still returning the inflated root rather than parent.
    View root = inflater.inflate(R.layout.frame_gamepad_normal, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameGamepadNormalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If compStick and ivBtnY are both
      // absent, the message names compStick, and ivBtnY is never looked up.
      id = R.id.compDpad;
      View compDpad = ViewBindings.findChildViewById(rootView, id);
      if (compDpad == null) {
        break missingId;
      }
      ComponentDpadBigBinding binding_compDpad = ComponentDpadBigBinding.bind(compDpad);

      id = R.id.compStick;
      View compStick = ViewBindings.findChildViewById(rootView, id);
      if (compStick == null) {
        break missingId;
      }
      ComponentStickBigBinding binding_compStick = ComponentStickBigBinding.bind(compStick);

      id = R.id.ivBtnA;
      ImageView ivBtnA = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnA == null) {
        break missingId;
      }

      id = R.id.ivBtnB;
      ImageView ivBtnB = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnB == null) {
        break missingId;
      }

      id = R.id.ivBtnL;
      ImageView ivBtnL = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnL == null) {
        break missingId;
      }

      id = R.id.ivBtnR;
      ImageView ivBtnR = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnR == null) {
        break missingId;
      }

      id = R.id.ivBtnSelect;
      ImageView ivBtnSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnSelect == null) {
        break missingId;
      }

      id = R.id.ivBtnStart;
      ImageView ivBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnStart == null) {
        break missingId;
      }

      id = R.id.ivBtnX;
      ImageView ivBtnX = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnX == null) {
        break missingId;
      }

      id = R.id.ivBtnY;
      ImageView ivBtnY = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnY == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all ten children were
      // found.
      return new FrameGamepadNormalBinding((ConstraintLayout) rootView, binding_compDpad,
          binding_compStick, ivBtnA, ivBtnB, ivBtnL, ivBtnR, ivBtnSelect, ivBtnStart, ivBtnX,
          ivBtnY);
    }
    // id here is the last value assigned before the break. For an absent ivBtnSelect, the message
    // ends in a name of the form package:id/ivBtnSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
