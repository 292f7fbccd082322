/*
 * Wraps an inflated card_xboxleft layout and holds its eight required child views as final fields
 * on one immutable object: a PovView, a StickView, five GameBtnView buttons and a SliderView.
 * Callers get an instance from either inflate overload, which inflates the layout and passes the
 * root to bind, or by calling bind on a view they already have. bind resolves each child by id in
 * field order. It builds the object only when every child is found; otherwise it throws, naming
 * the first absent id.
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
import com.velvilio.emulkeyboard.ui.item.PovView;
import com.velvilio.emulkeyboard.ui.item.SliderView;
import com.velvilio.emulkeyboard.ui.item.StickView;

public final class CardXboxleftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PovView groupPov;

  @NonNull
  public final StickView groupStickLeft;

  @NonNull
  public final GameBtnView ivBtnBack;

  @NonNull
  public final GameBtnView ivBtnLB;

  @NonNull
  public final GameBtnView ivBtnLS;

  @NonNull
  public final GameBtnView ivBtnLogo;

  @NonNull
  public final GameBtnView ivBtnStart;

  @NonNull
  public final SliderView svBtnLT;

  /**
   * Private, so every instance comes from bind, which passes a non-null reference for each
   * argument.
   */
  private CardXboxleftBinding(@NonNull ConstraintLayout rootView, @NonNull PovView groupPov,
      @NonNull StickView groupStickLeft, @NonNull GameBtnView ivBtnBack,
      @NonNull GameBtnView ivBtnLB, @NonNull GameBtnView ivBtnLS, @NonNull GameBtnView ivBtnLogo,
      @NonNull GameBtnView ivBtnStart, @NonNull SliderView svBtnLT) {
    this.rootView = rootView;
    this.groupPov = groupPov;
    this.groupStickLeft = groupStickLeft;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnLB = ivBtnLB;
    this.ivBtnLS = ivBtnLS;
    this.ivBtnLogo = ivBtnLogo;
    this.ivBtnStart = ivBtnStart;
    this.svBtnLT = svBtnLT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, so it is the view that inflate created and, when asked,
    // attached.
    return rootView;
  }

  @NonNull
  public static CardXboxleftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardXboxleftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot stays false so the root itself comes back rather than the parent, and any
    // attaching is done just below.
    View root = inflater.inflate(R.layout.card_xboxleft, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static CardXboxleftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.groupPov;
      // The lookup's return type is inferred from the variable, so a view with this id but a
      // different class throws ClassCastException here, not the missing-view error below.
      PovView groupPov = ViewBindings.findChildViewById(rootView, id);
      if (groupPov == null) {
        break missingId;
      }

      id = R.id.groupStickLeft;
      StickView groupStickLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupStickLeft == null) {
        break missingId;
      }

      id = R.id.ivBtnBack;
      GameBtnView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.ivBtnLB;
      GameBtnView ivBtnLB = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLB == null) {
        break missingId;
      }

      id = R.id.ivBtnLS;
      GameBtnView ivBtnLS = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLS == null) {
        break missingId;
      }

      id = R.id.ivBtnLogo;
      GameBtnView ivBtnLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLogo == null) {
        break missingId;
      }

      id = R.id.ivBtnStart;
      GameBtnView ivBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnStart == null) {
        break missingId;
      }

      id = R.id.svBtnLT;
      SliderView svBtnLT = ViewBindings.findChildViewById(rootView, id);
      if (svBtnLT == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CardXboxleftBinding((ConstraintLayout) rootView, groupPov, groupStickLeft,
          ivBtnBack, ivBtnLB, ivBtnLS, ivBtnLogo, ivBtnStart, svBtnLT);
    }
    // Example: if groupPov and groupStickLeft are found but ivBtnBack is not, id still holds
    // R.id.ivBtnBack, and the message ends with that id's full name in package:id/entry form,
    // ending id/ivBtnBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
