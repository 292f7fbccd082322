/*
 * Binds the fragment_keyboard layout to seven final fields under a ConstraintLayout root: two
 * ImageViews, a LinearLayout, a TextView, a FrameLayout, a ViewPager2 and an included layout
 * wrapped in ItemMainMenuBinding. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up each id in field order and builds the object once all seven are found;
 * otherwise it throws, naming the first id it could not find.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvilio.emulkeyboard.R;

public final class FragmentKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSilde;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final LinearLayout layoutKeyboardMenu;

  /**
   * The included layout's binding, built inside bind from the view found under layoutMainMenu.
   */
  @NonNull
  public final ItemMainMenuBinding layoutMainMenu;

  @NonNull
  public final TextView tvShowStr;

  @NonNull
  public final FrameLayout vpDragArea;

  @NonNull
  public final ViewPager2 vpSub;

  /**
   * Private, so instances only exist after bind has found every view.
   */
  private FragmentKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSilde,
      @NonNull ImageView ivSwap, @NonNull LinearLayout layoutKeyboardMenu,
      @NonNull ItemMainMenuBinding layoutMainMenu, @NonNull TextView tvShowStr,
      @NonNull FrameLayout vpDragArea, @NonNull ViewPager2 vpSub) {
    this.rootView = rootView;
    this.ivSilde = ivSilde;
    this.ivSwap = ivSwap;
    this.layoutKeyboardMenu = layoutKeyboardMenu;
    this.layoutMainMenu = layoutMainMenu;
    this.tvShowStr = tvShowStr;
    this.vpDragArea = vpDragArea;
    this.vpSub = vpSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller gets a detached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; false makes the call return the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_keyboard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ivSilde;
      // The assignment casts the generic result to ImageView, so a same-id view of another class
      // throws ClassCastException here.
      ImageView ivSilde = ViewBindings.findChildViewById(rootView, id);
      if (ivSilde == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.layoutKeyboardMenu;
      LinearLayout layoutKeyboardMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboardMenu == null) {
        break missingId;
      }

      id = R.id.layoutMainMenu;
      // Only presence is checked here; the included root is wrapped on the next step.
      View layoutMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainMenu == null) {
        break missingId;
      }
      // An exception from ItemMainMenuBinding.bind ends this method before tvShowStr, vpDragArea
      // and vpSub are looked up.
      ItemMainMenuBinding binding_layoutMainMenu = ItemMainMenuBinding.bind(layoutMainMenu);

      id = R.id.tvShowStr;
      TextView tvShowStr = ViewBindings.findChildViewById(rootView, id);
      if (tvShowStr == null) {
        break missingId;
      }

      id = R.id.vpDragArea;
      FrameLayout vpDragArea = ViewBindings.findChildViewById(rootView, id);
      if (vpDragArea == null) {
        break missingId;
      }

      id = R.id.vpSub;
      ViewPager2 vpSub = ViewBindings.findChildViewById(rootView, id);
      if (vpSub == null) {
        break missingId;
      }

      // Throws ClassCastException if the fragment_keyboard root is not a ConstraintLayout.
      return new FragmentKeyboardBinding((ConstraintLayout) rootView, ivSilde, ivSwap,
          layoutKeyboardMenu, binding_layoutMainMenu, tvShowStr, vpDragArea, vpSub);
    }
    // Example: if everything through tvShowStr is found but vpDragArea is missing, id holds
    // R.id.vpDragArea, and the message ends in package:id/vpDragArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
