/*
 * Turns the frame_xbox1 layout into typed references: inflate builds the view tree, and bind finds
 * each required view under the root. Six of those views are containers, each wrapped in its own
 * component binding; the guideline and image views are stored directly. Everything is held in
 * final fields set once by the private constructor, so changing the layout's ids means changing
 * bind and the constructor together. A missing view makes bind throw with that view's id name
 * instead of returning.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class FrameXbox1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentApadBinding compApad;

  @NonNull
  public final ComponentDpadBinding compDpad;

  @NonNull
  public final ComponentSliderswitch1Binding compLz;

  @NonNull
  public final ComponentSliderswitch1Binding compRz;

  @NonNull
  public final ComponentStickBinding compStickLeft;

  @NonNull
  public final ComponentStickBinding compStickRight;

  @NonNull
  public final Guideline guidelineV50;

  @NonNull
  public final ImageView imageViewAadorn1;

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

  private FrameXbox1Binding(@NonNull ConstraintLayout rootView, @NonNull ComponentApadBinding compApad,
      @NonNull ComponentDpadBinding compDpad, @NonNull ComponentSliderswitch1Binding compLz,
      @NonNull ComponentSliderswitch1Binding compRz, @NonNull ComponentStickBinding compStickLeft,
      @NonNull ComponentStickBinding compStickRight, @NonNull Guideline guidelineV50,
      @NonNull ImageView imageViewAadorn1, @NonNull ImageView ivBtnBack, @NonNull ImageView ivBtnL1,
      @NonNull ImageView ivBtnLogo, @NonNull ImageView ivBtnLs, @NonNull ImageView ivBtnR1,
      @NonNull ImageView ivBtnRs, @NonNull ImageView ivBtnStart) {
    this.rootView = rootView;
    this.compApad = compApad;
    this.compDpad = compDpad;
    this.compLz = compLz;
    this.compRz = compRz;
    this.compStickLeft = compStickLeft;
    this.compStickRight = compStickRight;
    this.guidelineV50 = guidelineV50;
    this.imageViewAadorn1 = imageViewAadorn1;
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
  public static FrameXbox1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameXbox1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // attaching, if requested, happens below. The one-argument overload passes a null parent, and
    // asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.frame_xbox1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameXbox1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id so that, when the following null check breaks out, id
      // still names the view that failed. Since the checks run in this order, a layout missing
      // both compRz and ivBtnStart reports only compRz.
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

      id = R.id.compLz;
      View compLz = ViewBindings.findChildViewById(rootView, id);
      if (compLz == null) {
        break missingId;
      }
      // A container is bound the moment it is found, before later lookups run; a later failure
      // discards these nested bindings together with the exception.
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

      id = R.id.guidelineV50;
      Guideline guidelineV50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = R.id.imageViewAadorn1;
      ImageView imageViewAadorn1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAadorn1 == null) {
        break missingId;
      }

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

      // The arguments are positional, with many same-typed ImageViews and two pairs of same-typed
      // bindings. Reordering them here compiles but would connect fields to the wrong views, so
      // this order must follow the constructor's parameter list. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FrameXbox1Binding((ConstraintLayout) rootView, binding_compApad, binding_compDpad,
          binding_compLz, binding_compRz, binding_compStickLeft, binding_compStickRight,
          guidelineV50, imageViewAadorn1, ivBtnBack, ivBtnL1, ivBtnLogo, ivBtnLs, ivBtnR1, ivBtnRs,
          ivBtnStart);
    }
    // getResourceName yields the package:type/entry form, so a missing compLz produces a message
    // ending in ":id/compLz".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
