/*
 * Binds the card_dsright layout: its ConstraintLayout root, a StickView, four GameBtnViews, and
 * one child exposed as a nested ItemDpadBinding rather than as a view. Either inflate overload
 * builds the tree detached, adds it to the parent only on request, and calls bind. bind checks the
 * children in a fixed order and throws with the first missing id's resource name.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;
import com.velvilio.emulkeyboard.ui.item.GameBtnView;
import com.velvilio.emulkeyboard.ui.item.StickView;

public final class CardDsrightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the groupDpadRight child, not the child view itself.
   */
  @NonNull
  public final ItemDpadBinding groupDpadRight;

  @NonNull
  public final StickView groupStickRight;

  @NonNull
  public final GameBtnView ivBtnRB;

  @NonNull
  public final GameBtnView ivBtnRS;

  @NonNull
  public final GameBtnView ivBtnRT;

  @NonNull
  public final GameBtnView ivRotation;

  /**
   * Parameters are positional, and three share the GameBtnView type, so their order must match the
   * calls in bind.
   */
  private CardDsrightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDpadBinding groupDpadRight, @NonNull StickView groupStickRight,
      @NonNull GameBtnView ivBtnRB, @NonNull GameBtnView ivBtnRS, @NonNull GameBtnView ivBtnRT,
      @NonNull GameBtnView ivRotation) {
    this.rootView = rootView;
    this.groupDpadRight = groupDpadRight;
    this.groupStickRight = groupStickRight;
    this.ivBtnRB = ivBtnRB;
    this.ivBtnRS = ivBtnRS;
    this.ivBtnRT = ivBtnRT;
    this.ivRotation = ivRotation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDsrightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDsrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_dsright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDsrightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.groupDpadRight;
      // Looked up as a plain View because only its presence is checked here. Typed access to its
      // contents comes from the ItemDpadBinding.bind call that follows.
      View groupDpadRight = ViewBindings.findChildViewById(rootView, id);
      if (groupDpadRight == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws leaves bind before
      // groupStickRight and the buttons are checked, and it bypasses the missing-id message below.
      ItemDpadBinding binding_groupDpadRight = ItemDpadBinding.bind(groupDpadRight);

      id = R.id.groupStickRight;
      StickView groupStickRight = ViewBindings.findChildViewById(rootView, id);
      if (groupStickRight == null) {
        break missingId;
      }

      id = R.id.ivBtnRB;
      GameBtnView ivBtnRB = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRB == null) {
        break missingId;
      }

      id = R.id.ivBtnRS;
      GameBtnView ivBtnRS = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRS == null) {
        break missingId;
      }

      id = R.id.ivBtnRT;
      GameBtnView ivBtnRT = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRT == null) {
        break missingId;
      }

      id = R.id.ivRotation;
      GameBtnView ivRotation = ViewBindings.findChildViewById(rootView, id);
      if (ivRotation == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every lookup, so a wrong root class is only
      // noticed once all the children exist.
      return new CardDsrightBinding((ConstraintLayout) rootView, binding_groupDpadRight,
          groupStickRight, ivBtnRB, ivBtnRS, ivBtnRT, ivRotation);
    }
    // An example name is "com.velvilio.emulkeyboard:id/groupDpadRight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
