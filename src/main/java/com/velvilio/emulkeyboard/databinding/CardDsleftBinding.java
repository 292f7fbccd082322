/*
 * Binds the card_dsleft layout's ConstraintLayout root and its eight required children, a PovView,
 * a StickView and six GameBtnViews, to typed fields. Both inflate overloads build the view tree
 * without attaching it, add it to the parent only on request, and then call bind. bind looks up
 * each child id in a fixed order and stops at the first absent one, throwing with that id's
 * resource name. When every child is found, bind hands all the views to the private constructor.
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
import com.velvilio.emulkeyboard.ui.item.StickView;

public final class CardDsleftBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the root view to
   * ConstraintLayout, so a layout whose root is another class fails there with ClassCastException,
   * and only after every child was found.
   */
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
  public final GameBtnView ivBtnLT;

  @NonNull
  public final GameBtnView ivBtnLogo;

  @NonNull
  public final GameBtnView ivBtnStart;

  /**
   * Private, so bind is the only way to get an instance, and every public field holds a view that
   * bind has already checked for null.
   */
  private CardDsleftBinding(@NonNull ConstraintLayout rootView, @NonNull PovView groupPov,
      @NonNull StickView groupStickLeft, @NonNull GameBtnView ivBtnBack,
      @NonNull GameBtnView ivBtnLB, @NonNull GameBtnView ivBtnLS, @NonNull GameBtnView ivBtnLT,
      @NonNull GameBtnView ivBtnLogo, @NonNull GameBtnView ivBtnStart) {
    this.rootView = rootView;
    this.groupPov = groupPov;
    this.groupStickLeft = groupStickLeft;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnLB = ivBtnLB;
    this.ivBtnLS = ivBtnLS;
    this.ivBtnLT = ivBtnLT;
    this.ivBtnLogo = ivBtnLogo;
    this.ivBtnStart = ivBtnStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDsleftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater with no parent LayoutParams to apply to the root's layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDsleftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the tree is complete before the optional addView.
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_dsleft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDsleftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.groupPov;
      // A null result takes the missing-id path. The generic result is cast to PovView at this
      // assignment, so a view of another class with this id throws ClassCastException instead.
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

      id = R.id.ivBtnLT;
      GameBtnView ivBtnLT = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLT == null) {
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

      // Reached only when all eight lookups succeeded. The arguments are matched by position, and
      // six of them share the GameBtnView type, so their order must follow the constructor's.
      return new CardDsleftBinding((ConstraintLayout) rootView, groupPov, groupStickLeft,
          ivBtnBack, ivBtnLB, ivBtnLS, ivBtnLT, ivBtnLogo, ivBtnStart);
    }
    // The full name, such as "com.velvilio.emulkeyboard:id/groupPov", goes into the message so
    // the missing id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last value assigned before the break, so the message names the first
    // absent child in check order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
