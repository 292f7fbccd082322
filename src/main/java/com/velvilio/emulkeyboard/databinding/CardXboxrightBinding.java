/*
 * Exposes the card_xboxright layout's StickView, three GameBtnView buttons, a SliderView and an
 * included layout wrapped in ItemDpadBinding, all as final fields under a ConstraintLayout root.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up each of
 * the six ids in field order and constructs the object only when all are present; otherwise it
 * throws with the name of the first absent id.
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
import com.velvilio.emulkeyboard.ui.item.SliderView;
import com.velvilio.emulkeyboard.ui.item.StickView;

public final class CardXboxrightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the included layout's own binding rather than a raw View, so callers reach its
   * children through that binding.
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
  public final GameBtnView ivRotation;

  @NonNull
  public final SliderView svBtnRT;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private CardXboxrightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDpadBinding groupDpadRight, @NonNull StickView groupStickRight,
      @NonNull GameBtnView ivBtnRB, @NonNull GameBtnView ivBtnRS, @NonNull GameBtnView ivRotation,
      @NonNull SliderView svBtnRT) {
    this.rootView = rootView;
    this.groupDpadRight = groupDpadRight;
    this.groupStickRight = groupStickRight;
    this.ivBtnRB = ivBtnRB;
    this.ivBtnRS = ivBtnRS;
    this.ivRotation = ivRotation;
    this.svBtnRT = svBtnRT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardXboxrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardXboxrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root matching layout params, and false returns the
    // root itself; attaching happens separately below.
    View root = inflater.inflate(R.layout.card_xboxright, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardXboxrightBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.groupDpadRight;
      // Fetched as a plain View because only its presence matters here; its typed wrapping happens
      // on the next step.
      View groupDpadRight = ViewBindings.findChildViewById(rootView, id);
      if (groupDpadRight == null) {
        break missingId;
      }
      // The included layout is bound before the later lookups, so an exception from
      // ItemDpadBinding.bind ends this method before groupStickRight and the rest are checked.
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

      id = R.id.ivRotation;
      GameBtnView ivRotation = ViewBindings.findChildViewById(rootView, id);
      if (ivRotation == null) {
        break missingId;
      }

      id = R.id.svBtnRT;
      SliderView svBtnRT = ViewBindings.findChildViewById(rootView, id);
      if (svBtnRT == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CardXboxrightBinding((ConstraintLayout) rootView, binding_groupDpadRight,
          groupStickRight, ivBtnRB, ivBtnRS, ivRotation, svBtnRT);
    }
    // Example: with groupDpadRight and groupStickRight found but ivBtnRB absent, the break leaves
    // id at R.id.ivBtnRB, and the message ends in id/ivBtnRB.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
