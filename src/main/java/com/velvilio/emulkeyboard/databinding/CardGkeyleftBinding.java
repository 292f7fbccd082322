/*
 * Binds the card_gkeyleft layout, a ConstraintLayout holding twenty-three GameBtnView children, to
 * one public field per child. Fields, constructor parameters and the lookups in bind all follow
 * the text order of the names, so ivBtn11 through ivBtn16 sit between ivBtn1 and ivBtn2. inflate
 * builds the tree detached, attaches it only on request, and calls bind. bind checks each id in
 * turn and throws with the first absent id's resource name. Otherwise it hands every view to the
 * private constructor.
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

public final class CardGkeyleftBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to this class only after all twenty-three
   * children were found, so a wrong root class shows up as ClassCastException and not as a missing
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each button field is assigned once, in the constructor, from a view that bind has already
   * checked, so none is null on a constructed binding.
   */
  @NonNull
  public final GameBtnView ivBtn1;

  @NonNull
  public final GameBtnView ivBtn11;

  @NonNull
  public final GameBtnView ivBtn12;

  @NonNull
  public final GameBtnView ivBtn13;

  @NonNull
  public final GameBtnView ivBtn14;

  @NonNull
  public final GameBtnView ivBtn15;

  @NonNull
  public final GameBtnView ivBtn16;

  @NonNull
  public final GameBtnView ivBtn2;

  @NonNull
  public final GameBtnView ivBtn21;

  @NonNull
  public final GameBtnView ivBtn22;

  @NonNull
  public final GameBtnView ivBtn23;

  @NonNull
  public final GameBtnView ivBtn24;

  @NonNull
  public final GameBtnView ivBtn31;

  @NonNull
  public final GameBtnView ivBtn32;

  @NonNull
  public final GameBtnView ivBtn4;

  @NonNull
  public final GameBtnView ivBtn41;

  @NonNull
  public final GameBtnView ivBtn42;

  @NonNull
  public final GameBtnView ivBtn43;

  @NonNull
  public final GameBtnView ivBtn44;

  @NonNull
  public final GameBtnView ivBtn5;

  @NonNull
  public final GameBtnView ivBtn6;

  @NonNull
  public final GameBtnView ivBtn7;

  @NonNull
  public final GameBtnView ivBtn8;

  /**
   * Twenty-three parameters of the same type are matched only by position. Two swapped arguments
   * still compile and leave each field pointing at the other button.
   */
  private CardGkeyleftBinding(@NonNull ConstraintLayout rootView, @NonNull GameBtnView ivBtn1,
      @NonNull GameBtnView ivBtn11, @NonNull GameBtnView ivBtn12, @NonNull GameBtnView ivBtn13,
      @NonNull GameBtnView ivBtn14, @NonNull GameBtnView ivBtn15, @NonNull GameBtnView ivBtn16,
      @NonNull GameBtnView ivBtn2, @NonNull GameBtnView ivBtn21, @NonNull GameBtnView ivBtn22,
      @NonNull GameBtnView ivBtn23, @NonNull GameBtnView ivBtn24, @NonNull GameBtnView ivBtn31,
      @NonNull GameBtnView ivBtn32, @NonNull GameBtnView ivBtn4, @NonNull GameBtnView ivBtn41,
      @NonNull GameBtnView ivBtn42, @NonNull GameBtnView ivBtn43, @NonNull GameBtnView ivBtn44,
      @NonNull GameBtnView ivBtn5, @NonNull GameBtnView ivBtn6, @NonNull GameBtnView ivBtn7,
      @NonNull GameBtnView ivBtn8) {
    this.rootView = rootView;
    this.ivBtn1 = ivBtn1;
    this.ivBtn11 = ivBtn11;
    this.ivBtn12 = ivBtn12;
    this.ivBtn13 = ivBtn13;
    this.ivBtn14 = ivBtn14;
    this.ivBtn15 = ivBtn15;
    this.ivBtn16 = ivBtn16;
    this.ivBtn2 = ivBtn2;
    this.ivBtn21 = ivBtn21;
    this.ivBtn22 = ivBtn22;
    this.ivBtn23 = ivBtn23;
    this.ivBtn24 = ivBtn24;
    this.ivBtn31 = ivBtn31;
    this.ivBtn32 = ivBtn32;
    this.ivBtn4 = ivBtn4;
    this.ivBtn41 = ivBtn41;
    this.ivBtn42 = ivBtn42;
    this.ivBtn43 = ivBtn43;
    this.ivBtn44 = ivBtn44;
    this.ivBtn5 = ivBtn5;
    this.ivBtn6 = ivBtn6;
    this.ivBtn7 = ivBtn7;
    this.ivBtn8 = ivBtn8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGkeyleftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout attributes are not turned into
    // parent LayoutParams. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGkeyleftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment, when asked for, is the separate addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_gkeyleft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGkeyleftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.ivBtn1;
      // The result is cast at this assignment. A null result takes the missing-id path, while a
      // view of another class under this id throws ClassCastException.
      GameBtnView ivBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn1 == null) {
        break missingId;
      }

      // ivBtn11 is checked before ivBtn2 because of the text order. If both were absent from the
      // layout, the message would name ivBtn11.
      id = R.id.ivBtn11;
      GameBtnView ivBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn11 == null) {
        break missingId;
      }

      id = R.id.ivBtn12;
      GameBtnView ivBtn12 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn12 == null) {
        break missingId;
      }

      id = R.id.ivBtn13;
      GameBtnView ivBtn13 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn13 == null) {
        break missingId;
      }

      id = R.id.ivBtn14;
      GameBtnView ivBtn14 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn14 == null) {
        break missingId;
      }

      id = R.id.ivBtn15;
      GameBtnView ivBtn15 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn15 == null) {
        break missingId;
      }

      id = R.id.ivBtn16;
      GameBtnView ivBtn16 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn16 == null) {
        break missingId;
      }

      id = R.id.ivBtn2;
      GameBtnView ivBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn2 == null) {
        break missingId;
      }

      id = R.id.ivBtn21;
      GameBtnView ivBtn21 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn21 == null) {
        break missingId;
      }

      id = R.id.ivBtn22;
      GameBtnView ivBtn22 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn22 == null) {
        break missingId;
      }

      id = R.id.ivBtn23;
      GameBtnView ivBtn23 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn23 == null) {
        break missingId;
      }

      id = R.id.ivBtn24;
      GameBtnView ivBtn24 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn24 == null) {
        break missingId;
      }

      id = R.id.ivBtn31;
      GameBtnView ivBtn31 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn31 == null) {
        break missingId;
      }

      id = R.id.ivBtn32;
      GameBtnView ivBtn32 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn32 == null) {
        break missingId;
      }

      // ivBtn4 follows ivBtn32 in text order, so it is checked here, after the ivBtn3x group and
      // before ivBtn41 to ivBtn44.
      id = R.id.ivBtn4;
      GameBtnView ivBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn4 == null) {
        break missingId;
      }

      id = R.id.ivBtn41;
      GameBtnView ivBtn41 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn41 == null) {
        break missingId;
      }

      id = R.id.ivBtn42;
      GameBtnView ivBtn42 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn42 == null) {
        break missingId;
      }

      id = R.id.ivBtn43;
      GameBtnView ivBtn43 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn43 == null) {
        break missingId;
      }

      id = R.id.ivBtn44;
      GameBtnView ivBtn44 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn44 == null) {
        break missingId;
      }

      id = R.id.ivBtn5;
      GameBtnView ivBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn5 == null) {
        break missingId;
      }

      id = R.id.ivBtn6;
      GameBtnView ivBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn6 == null) {
        break missingId;
      }

      id = R.id.ivBtn7;
      GameBtnView ivBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn7 == null) {
        break missingId;
      }

      // Last of the twenty-three checks. A binding is constructed only if this one passes too.
      id = R.id.ivBtn8;
      GameBtnView ivBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn8 == null) {
        break missingId;
      }

      // The arguments repeat the field order exactly, including ivBtn4 after ivBtn32. A new button
      // needs a field, a parameter, an assignment, a lookup and an argument, all in the same
      // position.
      return new CardGkeyleftBinding((ConstraintLayout) rootView, ivBtn1, ivBtn11, ivBtn12,
          ivBtn13, ivBtn14, ivBtn15, ivBtn16, ivBtn2, ivBtn21, ivBtn22, ivBtn23, ivBtn24, ivBtn31,
          ivBtn32, ivBtn4, ivBtn41, ivBtn42, ivBtn43, ivBtn44, ivBtn5, ivBtn6, ivBtn7, ivBtn8);
    }
    // An example name is "com.velvilio.emulkeyboard:id/ivBtn1". Only the first missing id is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers see an absent layout child the
    // same way as a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
