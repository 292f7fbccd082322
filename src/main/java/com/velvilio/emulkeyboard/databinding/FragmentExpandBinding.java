/*
 * Binds the fragment_expand layout, whose root is a ConstraintLayout, to twelve final fields:
 * eight ImageViews, a LinearLayout, a FrameLayout, a ViewPager2 and an included layout wrapped in
 * ItemMainMenuBinding. The inflate overloads inflate the layout, optionally add it to a parent,
 * and then call bind on the root. bind runs one lookup per field in declaration order, leaving the
 * labelled block at the first id it cannot find. If every lookup succeeds, it hands the typed
 * views to the private constructor. Otherwise it turns the last id tried into a resource name for
 * the exception message.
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

public final class FragmentExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenuConsumer;

  @NonNull
  public final ImageView ivMenuCst1;

  @NonNull
  public final ImageView ivMenuCst2;

  @NonNull
  public final ImageView ivMenuCst3;

  @NonNull
  public final ImageView ivMenuCst4;

  @NonNull
  public final ImageView ivMenuCstAdd;

  @NonNull
  public final ImageView ivSilde;

  @NonNull
  public final ImageView ivSwap;

  /**
   * Holds the included layout's binding, not its root View, so its children are reached through
   * ItemMainMenuBinding's fields.
   */
  @NonNull
  public final ItemMainMenuBinding layoutMainMenu;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final FrameLayout vpDragArea;

  @NonNull
  public final ViewPager2 vpSub;

  /**
   * Private; bind is the only caller, and it passes a reference for each parameter only after that
   * view's lookup has succeeded.
   */
  private FragmentExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMenuConsumer, @NonNull ImageView ivMenuCst1,
      @NonNull ImageView ivMenuCst2, @NonNull ImageView ivMenuCst3, @NonNull ImageView ivMenuCst4,
      @NonNull ImageView ivMenuCstAdd, @NonNull ImageView ivSilde, @NonNull ImageView ivSwap,
      @NonNull ItemMainMenuBinding layoutMainMenu, @NonNull LinearLayout layoutMenu,
      @NonNull FrameLayout vpDragArea, @NonNull ViewPager2 vpSub) {
    this.rootView = rootView;
    this.ivMenuConsumer = ivMenuConsumer;
    this.ivMenuCst1 = ivMenuCst1;
    this.ivMenuCst2 = ivMenuCst2;
    this.ivMenuCst3 = ivMenuCst3;
    this.ivMenuCst4 = ivMenuCst4;
    this.ivMenuCstAdd = ivMenuCstAdd;
    this.ivSilde = ivSilde;
    this.ivSwap = ivSwap;
    this.layoutMainMenu = layoutMainMenu;
    this.layoutMenu = layoutMenu;
    this.vpDragArea = vpDragArea;
    this.vpSub = vpSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only for layout-param generation. attachToRoot is false so the returned
    // view is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_expand, parent, false);
    if (attachToParent) {
      // Requires a non-null parent here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after the optional addView, so a missing-view exception leaves the root already
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentExpandBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ivMenuConsumer;
      // The generic result is cast to ImageView at this assignment, so a same-id view of another
      // class throws ClassCastException instead of reaching the missing-id path.
      ImageView ivMenuConsumer = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuConsumer == null) {
        break missingId;
      }

      id = R.id.ivMenuCst1;
      ImageView ivMenuCst1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuCst1 == null) {
        break missingId;
      }

      id = R.id.ivMenuCst2;
      ImageView ivMenuCst2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuCst2 == null) {
        break missingId;
      }

      id = R.id.ivMenuCst3;
      ImageView ivMenuCst3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuCst3 == null) {
        break missingId;
      }

      id = R.id.ivMenuCst4;
      ImageView ivMenuCst4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuCst4 == null) {
        break missingId;
      }

      id = R.id.ivMenuCstAdd;
      ImageView ivMenuCstAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuCstAdd == null) {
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

      id = R.id.layoutMainMenu;
      // A plain View suffices, because the included root is only checked for presence and then
      // passed to ItemMainMenuBinding.bind.
      View layoutMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainMenu == null) {
        break missingId;
      }
      // This runs in the middle of the sequence, so an exception from ItemMainMenuBinding.bind
      // stops the lookups for layoutMenu, vpDragArea and vpSub.
      ItemMainMenuBinding binding_layoutMainMenu = ItemMainMenuBinding.bind(layoutMainMenu);

      id = R.id.layoutMenu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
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

      // The cast throws ClassCastException if the fragment_expand root is not a ConstraintLayout.
      return new FragmentExpandBinding((ConstraintLayout) rootView, ivMenuConsumer, ivMenuCst1,
          ivMenuCst2, ivMenuCst3, ivMenuCst4, ivMenuCstAdd, ivSilde, ivSwap,
          binding_layoutMainMenu, layoutMenu, vpDragArea, vpSub);
    }
    // Example: if the lookups up to ivMenuCst2 succeed and ivMenuCst3 fails, id holds
    // R.id.ivMenuCst3, and the message reads "Missing required view with ID: " followed by its
    // package:id/ivMenuCst3 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
