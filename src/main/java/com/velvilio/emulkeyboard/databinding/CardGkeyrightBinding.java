/*
 * Binds the card_gkeyright layout's ConstraintLayout root and its eight required children, a
 * PovView, five GameBtnViews, a MousePad and a SliderView, to typed fields. The inflate overloads
 * build the tree detached, attach it on request and call bind. bind checks the ids in a fixed
 * order and throws with the first absent one's resource name. Otherwise it builds the binding
 * through the private constructor, so every field of an instance is non-null.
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
import com.velvilio.emulkeyboard.ui.mouse.MousePad;

public final class CardGkeyrightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PovView groupApad;

  /**
   * Declared and checked before ivBtn9 because the names are in text order, where "10" sorts ahead
   * of "9".
   */
  @NonNull
  public final GameBtnView ivBtn10;

  @NonNull
  public final GameBtnView ivBtn9;

  @NonNull
  public final GameBtnView ivMouseLeft;

  @NonNull
  public final GameBtnView ivMouseRight;

  /**
   * Typed as MousePad, so the view under ivMousepad must be that class, or the lookup assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MousePad ivMousepad;

  @NonNull
  public final GameBtnView ivRotation;

  @NonNull
  public final SliderView svWheel;

  /**
   * Five parameters share the GameBtnView type and are matched by position, so ivBtn10 and ivBtn9
   * could be swapped without a compile error.
   */
  private CardGkeyrightBinding(@NonNull ConstraintLayout rootView, @NonNull PovView groupApad,
      @NonNull GameBtnView ivBtn10, @NonNull GameBtnView ivBtn9, @NonNull GameBtnView ivMouseLeft,
      @NonNull GameBtnView ivMouseRight, @NonNull MousePad ivMousepad,
      @NonNull GameBtnView ivRotation, @NonNull SliderView svWheel) {
    this.rootView = rootView;
    this.groupApad = groupApad;
    this.ivBtn10 = ivBtn10;
    this.ivBtn9 = ivBtn9;
    this.ivMouseLeft = ivMouseLeft;
    this.ivMouseRight = ivMouseRight;
    this.ivMousepad = ivMousepad;
    this.ivRotation = ivRotation;
    this.svWheel = svWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGkeyrightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root's layout attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGkeyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The addView below runs only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_gkeyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGkeyrightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.groupApad;
      // A null result sends control to the missing-id message. A view of another class under this
      // id throws ClassCastException at the assignment instead.
      PovView groupApad = ViewBindings.findChildViewById(rootView, id);
      if (groupApad == null) {
        break missingId;
      }

      id = R.id.ivBtn10;
      GameBtnView ivBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn10 == null) {
        break missingId;
      }

      id = R.id.ivBtn9;
      GameBtnView ivBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn9 == null) {
        break missingId;
      }

      id = R.id.ivMouseLeft;
      GameBtnView ivMouseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseLeft == null) {
        break missingId;
      }

      id = R.id.ivMouseRight;
      GameBtnView ivMouseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseRight == null) {
        break missingId;
      }

      id = R.id.ivMousepad;
      MousePad ivMousepad = ViewBindings.findChildViewById(rootView, id);
      if (ivMousepad == null) {
        break missingId;
      }

      id = R.id.ivRotation;
      GameBtnView ivRotation = ViewBindings.findChildViewById(rootView, id);
      if (ivRotation == null) {
        break missingId;
      }

      id = R.id.svWheel;
      SliderView svWheel = ViewBindings.findChildViewById(rootView, id);
      if (svWheel == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast to ConstraintLayout happens
      // here, so it is checked last.
      return new CardGkeyrightBinding((ConstraintLayout) rootView, groupApad, ivBtn10, ivBtn9,
          ivMouseLeft, ivMouseRight, ivMousepad, ivRotation, svWheel);
    }
    // An example name is "com.velvilio.emulkeyboard:id/svWheel".
    String missingId = rootView.getResources().getResourceName(id);
    // id keeps the value of the failed lookup, so only the first absent child in check order is
    // ever named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
