/*
 * Binds the fragment_gamepad layout to nine final fields under a ConstraintLayout root: four
 * ImageViews, a LinearLayout, a FrameLayout, a ViewPager2 and two included layouts, each wrapped
 * in its own binding (ItemGamestyleMenuBinding and ItemMainMenuBinding). The inflate overloads
 * inflate the layout, optionally attach it, and then pass the root to bind. bind resolves the ids
 * one by one in field order, wrapping each included root as soon as it is found. It builds the
 * object only after the last lookup succeeds; otherwise it throws with the first missing id's
 * resource name.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvilio.emulkeyboard.R;

public final class FragmentGamepadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPadLeftRight;

  @NonNull
  public final ImageView ivPadSync;

  @NonNull
  public final ImageView ivSilde;

  @NonNull
  public final ImageView ivSwap;

  /**
   * Binding for the included layout found under layoutGamePadMenu; its child views are reached
   * through this object.
   */
  @NonNull
  public final ItemGamestyleMenuBinding layoutGamePadMenu;

  @NonNull
  public final LinearLayout layoutGameSideMenu;

  /**
   * Binding for the included main-menu layout, built by ItemMainMenuBinding.bind from the view
   * found under layoutMainMenu.
   */
  @NonNull
  public final ItemMainMenuBinding layoutMainMenu;

  @NonNull
  public final FrameLayout vpDragArea;

  @NonNull
  public final ViewPager2 vpSub;

  /**
   * Private, so every instance passes through bind's full sequence of presence checks.
   */
  private FragmentGamepadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPadLeftRight, @NonNull ImageView ivPadSync, @NonNull ImageView ivSilde,
      @NonNull ImageView ivSwap, @NonNull ItemGamestyleMenuBinding layoutGamePadMenu,
      @NonNull LinearLayout layoutGameSideMenu, @NonNull ItemMainMenuBinding layoutMainMenu,
      @NonNull FrameLayout vpDragArea, @NonNull ViewPager2 vpSub) {
    this.rootView = rootView;
    this.ivPadLeftRight = ivPadLeftRight;
    this.ivPadSync = ivPadSync;
    this.ivSilde = ivSilde;
    this.ivSwap = ivSwap;
    this.layoutGamePadMenu = layoutGamePadMenu;
    this.layoutGameSideMenu = layoutGameSideMenu;
    this.layoutMainMenu = layoutMainMenu;
    this.vpDragArea = vpDragArea;
    this.vpSub = vpSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamepadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamepadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; false keeps the returned view as the
    // layout root, and attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_gamepad, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    // Called after any attaching, so a missing-view failure leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGamepadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ivPadLeftRight;
      // The inferred type makes this an ImageView cast, so a same-id view of another class throws
      // ClassCastException rather than taking the missing-id path.
      ImageView ivPadLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPadLeftRight == null) {
        break missingId;
      }

      id = R.id.ivPadSync;
      ImageView ivPadSync = ViewBindings.findChildViewById(rootView, id);
      if (ivPadSync == null) {
        break missingId;
      }

      id = R.id.ivSilde;
      ImageView ivSilde = ViewBindings.findChildViewById(rootView, id);
      if (ivSilde == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.layoutGamePadMenu;
      // Kept as a plain View, since only its presence is checked before it is handed to
      // ItemGamestyleMenuBinding.bind.
      View layoutGamePadMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutGamePadMenu == null) {
        break missingId;
      }
      // Bound mid-sequence, so an exception from ItemGamestyleMenuBinding.bind stops the lookups
      // for layoutGameSideMenu, layoutMainMenu, vpDragArea and vpSub.
      ItemGamestyleMenuBinding binding_layoutGamePadMenu = ItemGamestyleMenuBinding.bind(layoutGamePadMenu);

      id = R.id.layoutGameSideMenu;
      LinearLayout layoutGameSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameSideMenu == null) {
        break missingId;
      }

      id = R.id.layoutMainMenu;
      View layoutMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainMenu == null) {
        break missingId;
      }
      // The second included binding; it is built only if every earlier lookup and the first nested
      // bind succeeded.
      ItemMainMenuBinding binding_layoutMainMenu = ItemMainMenuBinding.bind(layoutMainMenu);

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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentGamepadBinding((ConstraintLayout) rootView, ivPadLeftRight, ivPadSync,
          ivSilde, ivSwap, binding_layoutGamePadMenu, layoutGameSideMenu, binding_layoutMainMenu,
          vpDragArea, vpSub);
    }
    // Example: if the views up to ivSilde are found but ivSwap is not, id holds R.id.ivSwap, and
    // the message ends in package:id/ivSwap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
