/*
 * Binds the lsfragment_xbox_ps layout. It exposes two nested gamepad bindings, LayoutDs1 and
 * LayoutXbox1, and five ImageViews, ivLed0 to ivLed4, under a ConstraintLayout root. bind works
 * through the seven children in a fixed order: first the two included frames, each turned into its
 * own binding type, then the five LED images. It returns a binding only once all seven are found.
 * The first missing id in that order is reported in a NullPointerException.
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

public final class LsfragmentXboxPsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameGamepadDsBinding LayoutDs1;

  @NonNull
  public final FrameGamepadXboxBinding LayoutXbox1;

  @NonNull
  public final ImageView ivLed0;

  @NonNull
  public final ImageView ivLed1;

  @NonNull
  public final ImageView ivLed2;

  @NonNull
  public final ImageView ivLed3;

  @NonNull
  public final ImageView ivLed4;

  private LsfragmentXboxPsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameGamepadDsBinding LayoutDs1, @NonNull FrameGamepadXboxBinding LayoutXbox1,
      @NonNull ImageView ivLed0, @NonNull ImageView ivLed1, @NonNull ImageView ivLed2,
      @NonNull ImageView ivLed3, @NonNull ImageView ivLed4) {
    this.rootView = rootView;
    this.LayoutDs1 = LayoutDs1;
    this.LayoutXbox1 = LayoutXbox1;
    this.ivLed0 = ivLed0;
    this.ivLed1 = ivLed1;
    this.ivLed2 = ivLed2;
    this.ivLed3 = ivLed3;
    this.ivLed4 = ivLed4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsfragmentXboxPsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsfragmentXboxPsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back unattached, and the optional parent only provides layout params.
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.lsfragment_xbox_ps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsfragmentXboxPsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.LayoutDs1;
      View LayoutDs1 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutDs1 == null) {
        break missingId;
      }
      // The nested bind runs before LayoutXbox1 is even looked up, so any error from it surfaces
      // before later missing outer views can be reported.
      FrameGamepadDsBinding binding_LayoutDs1 = FrameGamepadDsBinding.bind(LayoutDs1);

      id = R.id.LayoutXbox1;
      View LayoutXbox1 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutXbox1 == null) {
        break missingId;
      }
      // Same pattern as LayoutDs1, but the view is wrapped as the Xbox frame binding type.
      FrameGamepadXboxBinding binding_LayoutXbox1 = FrameGamepadXboxBinding.bind(LayoutXbox1);

      // The five LED images follow, from 0 to 4. If, say, ivLed2 and ivLed4 are both missing, only
      // ivLed2 is reported, because the first failure ends the block.
      id = R.id.ivLed0;
      ImageView ivLed0 = ViewBindings.findChildViewById(rootView, id);
      if (ivLed0 == null) {
        break missingId;
      }

      id = R.id.ivLed1;
      ImageView ivLed1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLed1 == null) {
        break missingId;
      }

      id = R.id.ivLed2;
      ImageView ivLed2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLed2 == null) {
        break missingId;
      }

      id = R.id.ivLed3;
      ImageView ivLed3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLed3 == null) {
        break missingId;
      }

      id = R.id.ivLed4;
      ImageView ivLed4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLed4 == null) {
        break missingId;
      }

      // Constructor arguments follow the field order: the two nested bindings first, then the LEDs
      // from 0 to 4.
      return new LsfragmentXboxPsBinding((ConstraintLayout) rootView, binding_LayoutDs1,
          binding_LayoutXbox1, ivLed0, ivLed1, ivLed2, ivLed3, ivLed4);
    }
    // id is whichever of the seven lookups last ran and returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
