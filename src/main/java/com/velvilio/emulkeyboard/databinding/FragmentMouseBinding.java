/*
 * Turns the fragment_mouse layout into typed references: inflate builds the view tree and passes
 * its root to bind, which finds each required view beneath that root and stores it in a final
 * field. The view under layoutMainMenu is wrapped in its own ItemMainMenuBinding rather than
 * stored as a plain view. A missing view makes bind throw instead of returning a partial object,
 * so dropping or renaming one of these ids in the layout fails at bind time.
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

public final class FragmentMouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final ImageView ivSilde;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final ImageView ivTip;

  /**
   * A nested binding, not a view; its root is the view found under the layoutMainMenu id.
   */
  @NonNull
  public final ItemMainMenuBinding layoutMainMenu;

  @NonNull
  public final LinearLayout layoutMouseMenu;

  @NonNull
  public final FrameLayout vpDragArea;

  @NonNull
  public final ViewPager2 vpSub;

  private FragmentMouseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPointer,
      @NonNull ImageView ivSilde, @NonNull ImageView ivSwap, @NonNull ImageView ivTip,
      @NonNull ItemMainMenuBinding layoutMainMenu, @NonNull LinearLayout layoutMouseMenu,
      @NonNull FrameLayout vpDragArea, @NonNull ViewPager2 vpSub) {
    this.rootView = rootView;
    this.ivPointer = ivPointer;
    this.ivSilde = ivSilde;
    this.ivSwap = ivSwap;
    this.ivTip = ivTip;
    this.layoutMainMenu = layoutMainMenu;
    this.layoutMouseMenu = layoutMouseMenu;
    this.vpDragArea = vpDragArea;
    this.vpSub = vpSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can use the parent's layout
    // params without adding the view; attaching, if asked for, happens on the next line. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_mouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMouseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that came
      // back null; lookups run in a fixed order, so only the first missing view is reported.
      id = R.id.ivPointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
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

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layoutMainMenu;
      View layoutMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainMenu == null) {
        break missingId;
      }
      ItemMainMenuBinding binding_layoutMainMenu = ItemMainMenuBinding.bind(layoutMainMenu);

      id = R.id.layoutMouseMenu;
      LinearLayout layoutMouseMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMouseMenu == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentMouseBinding((ConstraintLayout) rootView, ivPointer, ivSilde, ivSwap,
          ivTip, binding_layoutMainMenu, layoutMouseMenu, vpDragArea, vpSub);
    }
    // getResourceName returns the full package:type/entry form, so a missing ivSwap gives a
    // message ending in ":id/ivSwap".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
