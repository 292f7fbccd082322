/*
 * Binds the card_media layout: its ConstraintLayout root, a Guideline, two ScrollBtnViews, a
 * PovView and a LinearLayout. inflate builds the tree detached, attaches it only when asked, and
 * then calls bind. bind checks the five child ids in order and throws with the first missing one's
 * resource name. Otherwise it builds the binding.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;
import com.velvilio.emulkeyboard.ui.item.PovView;
import com.velvilio.emulkeyboard.ui.item.ScrollBtnView;

public final class CardMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Even as a positioning helper, it is a required child. Removing it from the layout makes bind
   * throw with its name before any other child is checked.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ScrollBtnView ivChannel;

  @NonNull
  public final ScrollBtnView ivVolume;

  @NonNull
  public final PovView layoutMediaArrow;

  /**
   * Typed only as LinearLayout. Its own children are neither checked nor exposed by this binding.
   */
  @NonNull
  public final LinearLayout layoutMediaCtl;

  /**
   * Parameters are positional, and ivChannel and ivVolume share a type, so swapping them would
   * compile but bind the wrong views.
   */
  private CardMediaBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline5,
      @NonNull ScrollBtnView ivChannel, @NonNull ScrollBtnView ivVolume,
      @NonNull PovView layoutMediaArrow, @NonNull LinearLayout layoutMediaCtl) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.ivChannel = ivChannel;
    this.ivVolume = ivVolume;
    this.layoutMediaArrow = layoutMediaArrow;
    this.layoutMediaCtl = layoutMediaCtl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.guideline5;
      // A null result takes the missing-id path. A view of another class under this id throws
      // ClassCastException at this assignment instead.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      ScrollBtnView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ScrollBtnView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.layoutMediaArrow;
      PovView layoutMediaArrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaArrow == null) {
        break missingId;
      }

      id = R.id.layoutMediaCtl;
      LinearLayout layoutMediaCtl = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaCtl == null) {
        break missingId;
      }

      // Only reached when all five children were found. The root cast to ConstraintLayout is
      // checked last.
      return new CardMediaBinding((ConstraintLayout) rootView, guideline5, ivChannel, ivVolume,
          layoutMediaArrow, layoutMediaCtl);
    }
    // An example name is "com.velvilio.emulkeyboard:id/guideline5".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup's value, so the first absent child in check order is the
    // one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
