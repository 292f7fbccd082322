/*
 * Gives typed access to the root ConstraintLayout of the card_touchpad layout, to two
 * GameBtnViews, and to the view found under ivTouchpad, wrapped in an ItemTouchpadBinding. inflate
 * builds the tree and passes it to bind. bind finds both buttons, then finds the ivTouchpad view
 * and binds it with ItemTouchpadBinding.bind. A failure at either level stops construction.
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

public final class CardTouchpadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameBtnView ivBtnBarrel;

  @NonNull
  public final GameBtnView ivBtnTip;

  /**
   * Holds a nested binding built from the ivTouchpad view, not the view itself.
   */
  @NonNull
  public final ItemTouchpadBinding ivTouchpad;

  private CardTouchpadBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameBtnView ivBtnBarrel, @NonNull GameBtnView ivBtnTip,
      @NonNull ItemTouchpadBinding ivTouchpad) {
    this.rootView = rootView;
    this.ivBtnBarrel = ivBtnBarrel;
    this.ivBtnTip = ivBtnTip;
    this.ivTouchpad = ivTouchpad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTouchpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTouchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_touchpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTouchpadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivBtnBarrel;
      GameBtnView ivBtnBarrel = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBarrel == null) {
        break missingId;
      }

      id = R.id.ivBtnTip;
      GameBtnView ivBtnTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnTip == null) {
        break missingId;
      }

      id = R.id.ivTouchpad;
      // Looked up as a plain View, since only its presence is checked here and its contents are
      // left to ItemTouchpadBinding.bind.
      View ivTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchpad == null) {
        break missingId;
      }
      // This nested bind applies its own checks to the found view. Whatever it throws propagates
      // out of this bind unchanged, and the two buttons found above are dropped.
      ItemTouchpadBinding binding_ivTouchpad = ItemTouchpadBinding.bind(ivTouchpad);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CardTouchpadBinding((ConstraintLayout) rootView, ivBtnBarrel, ivBtnTip,
          binding_ivTouchpad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
