/*
 * Turns the frame_ds1 layout into typed references: inflate builds the view tree, and bind finds
 * each required view beneath its root. Four of those views are containers that are wrapped at once
 * in their own component bindings, while the guideline and image views are stored as they are.
 * Fields are final and set only by the private constructor, so bind is the single place where the
 * layout and this class must agree. If any id is absent, bind throws with the first missing name
 * and no object is returned.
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

public final class FrameDs1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentPsbtnBinding compApad;

  @NonNull
  public final ComponentDpadBinding compDpad;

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

  @NonNull
  public final ImageView ivLogo;

  private FrameDs1Binding(@NonNull ConstraintLayout rootView, @NonNull ComponentPsbtnBinding compApad,
      @NonNull ComponentDpadBinding compDpad, @NonNull ComponentStickBinding compStickLeft,
      @NonNull ComponentStickBinding compStickRight, @NonNull Guideline guidelineV50,
      @NonNull ImageView imageViewAadorn1, @NonNull ImageView ivBtnBack, @NonNull ImageView ivBtnL1,
      @NonNull ImageView ivBtnL2, @NonNull ImageView ivBtnLogo, @NonNull ImageView ivBtnLs,
      @NonNull ImageView ivBtnR1, @NonNull ImageView ivBtnR2, @NonNull ImageView ivBtnRs,
      @NonNull ImageView ivBtnStart, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.compApad = compApad;
    this.compDpad = compDpad;
    this.compStickLeft = compStickLeft;
    this.compStickRight = compStickRight;
    this.guidelineV50 = guidelineV50;
    this.imageViewAadorn1 = imageViewAadorn1;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnL1 = ivBtnL1;
    this.ivBtnL2 = ivBtnL2;
    this.ivBtnLogo = ivBtnLogo;
    this.ivBtnLs = ivBtnLs;
    this.ivBtnR1 = ivBtnR1;
    this.ivBtnR2 = ivBtnR2;
    this.ivBtnRs = ivBtnRs;
    this.ivBtnStart = ivBtnStart;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameDs1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameDs1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout params
    // while leaving insertion to the next step. The one-argument overload passes null and false;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.frame_ds1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameDs1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Before each lookup, id is set to the id being searched for, so that after a break it names
      // the view that came back null. Because the checks run top to bottom, the first absent id in
      // this order is the only one reported.
      id = R.id.compApad;
      View compApad = ViewBindings.findChildViewById(rootView, id);
      if (compApad == null) {
        break missingId;
      }
      // Each container is bound as soon as it is found; if a later lookup fails, the nested
      // bindings already built are simply dropped along with the exception.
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
      // A second, separate bind of the same component type, applied to the right stick's view
      // rather than the left one's.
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

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The constructor arguments are positional, and many of them are ImageViews of the same
      // type. Swapping two of them in this call would still compile but would attach a field to
      // the wrong view, so this order must follow the constructor's. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FrameDs1Binding((ConstraintLayout) rootView, binding_compApad, binding_compDpad,
          binding_compStickLeft, binding_compStickRight, guidelineV50, imageViewAadorn1, ivBtnBack,
          ivBtnL1, ivBtnL2, ivBtnLogo, ivBtnLs, ivBtnR1, ivBtnR2, ivBtnRs, ivBtnStart, ivLogo);
    }
    // getResourceName returns package:type/entry; for example, a layout without ivBtnR2 yields a
    // message ending in ":id/ivBtnR2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
