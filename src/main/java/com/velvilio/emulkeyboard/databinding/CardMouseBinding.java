/*
 * Gives typed access to the root LinearLayout of the card_mouse layout and to fourteen views
 * inside it. These are two Guidelines, six ImageViews, two ConstraintLayouts, and one each of
 * MousePad, GameBtnView, WheelBarView and KnobView. Both inflate overloads build the tree from
 * that layout and pass it to bind, which looks up each id in field declaration order and throws on
 * the first one missing. A binding therefore exists only when all fourteen views were found, and
 * getRoot returns the root given to bind.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;
import com.velvilio.emulkeyboard.ui.item.GameBtnView;
import com.velvilio.emulkeyboard.ui.item.KnobView;
import com.velvilio.emulkeyboard.ui.item.WheelBarView;
import com.velvilio.emulkeyboard.ui.mouse.MousePad;

public final class CardMouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivHoldCenter;

  @NonNull
  public final ImageView ivHoldLeft;

  @NonNull
  public final ImageView ivHoldRight;

  @NonNull
  public final ImageView ivMouseCenter;

  @NonNull
  public final ImageView ivMouseLeft;

  @NonNull
  public final ImageView ivMouseRight;

  @NonNull
  public final MousePad ivMousepad;

  @NonNull
  public final GameBtnView ivRotation;

  @NonNull
  public final WheelBarView ivWheel;

  @NonNull
  public final KnobView knobWheel;

  @NonNull
  public final ConstraintLayout vgButton;

  @NonNull
  public final ConstraintLayout vgPad;

  /**
   * Takes the views in the order bind finds them. It is private, so bind is its only caller and
   * every argument has already passed a null check.
   */
  private CardMouseBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull ImageView ivHoldCenter, @NonNull ImageView ivHoldLeft,
      @NonNull ImageView ivHoldRight, @NonNull ImageView ivMouseCenter,
      @NonNull ImageView ivMouseLeft, @NonNull ImageView ivMouseRight,
      @NonNull MousePad ivMousepad, @NonNull GameBtnView ivRotation,
      @NonNull WheelBarView ivWheel, @NonNull KnobView knobWheel,
      @NonNull ConstraintLayout vgButton, @NonNull ConstraintLayout vgPad) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ivHoldCenter = ivHoldCenter;
    this.ivHoldLeft = ivHoldLeft;
    this.ivHoldRight = ivHoldRight;
    this.ivMouseCenter = ivMouseCenter;
    this.ivMouseLeft = ivMouseLeft;
    this.ivMouseRight = ivMouseRight;
    this.ivMousepad = ivMousepad;
    this.ivRotation = ivRotation;
    this.ivWheel = ivWheel;
    this.knobWheel = knobWheel;
    this.vgButton = vgButton;
    this.vgPad = vgPad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it;
   * otherwise parent only supplies layout params to the inflated root.
   */
  @NonNull
  public static CardMouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_mouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup so that, after a break out of this block, id
    // identifies the view that was not found.
    missingId: {
      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.ivHoldCenter;
      ImageView ivHoldCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivHoldCenter == null) {
        break missingId;
      }

      id = R.id.ivHoldLeft;
      ImageView ivHoldLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHoldLeft == null) {
        break missingId;
      }

      id = R.id.ivHoldRight;
      ImageView ivHoldRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHoldRight == null) {
        break missingId;
      }

      id = R.id.ivMouseCenter;
      ImageView ivMouseCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseCenter == null) {
        break missingId;
      }

      id = R.id.ivMouseLeft;
      ImageView ivMouseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseLeft == null) {
        break missingId;
      }

      id = R.id.ivMouseRight;
      ImageView ivMouseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseRight == null) {
        break missingId;
      }

      id = R.id.ivMousepad;
      // findChildViewById is generic, so its result is cast to the type on the left. If the layout
      // put a view of an unrelated class under ivMousepad, this line throws ClassCastException
      // instead of reaching the null check.
      MousePad ivMousepad = ViewBindings.findChildViewById(rootView, id);
      if (ivMousepad == null) {
        break missingId;
      }

      id = R.id.ivRotation;
      GameBtnView ivRotation = ViewBindings.findChildViewById(rootView, id);
      if (ivRotation == null) {
        break missingId;
      }

      id = R.id.ivWheel;
      WheelBarView ivWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivWheel == null) {
        break missingId;
      }

      id = R.id.knobWheel;
      KnobView knobWheel = ViewBindings.findChildViewById(rootView, id);
      if (knobWheel == null) {
        break missingId;
      }

      id = R.id.vgButton;
      ConstraintLayout vgButton = ViewBindings.findChildViewById(rootView, id);
      if (vgButton == null) {
        break missingId;
      }

      // Example: with every view present except vgPad, all thirteen earlier lookups run, then this
      // one returns null. id stays R.id.vgPad and the thrown message names vgPad.
      id = R.id.vgPad;
      ConstraintLayout vgPad = ViewBindings.findChildViewById(rootView, id);
      if (vgPad == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type getRoot declares; any other root type
      // throws ClassCastException here.
      return new CardMouseBinding((LinearLayout) rootView, guideline7, guideline8, ivHoldCenter,
          ivHoldLeft, ivHoldRight, ivMouseCenter, ivMouseLeft, ivMouseRight, ivMousepad, ivRotation,
          ivWheel, knobWheel, vgButton, vgPad);
    }
    // Reached only by a break. getResourceName gives the missing id a readable name of the form
    // package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
