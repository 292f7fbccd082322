/*
 * Turns the fragment_portrait layout into typed references: inflate builds the view tree, and bind
 * looks up each required view below the root and keeps it in a final field. fragmentMain is not
 * looked up at all; it is the root view itself, cast and stored alongside the private root. Every
 * other field must be present under the root, or bind throws with the first missing id instead of
 * returning.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvilio.emulkeyboard.R;

public final class FragmentPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself rather than a child, so it can never be missing once the cast in
   * bind succeeds.
   */
  @NonNull
  public final ConstraintLayout fragmentMain;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout layoutPortrait;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final Space viewPagerSpace;

  @NonNull
  public final ViewPager2 viewpage1;

  @NonNull
  public final ViewPager2 viewpage2;

  private FragmentPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentMain, @NonNull ImageView ivBackground,
      @NonNull LinearLayout layoutPortrait, @NonNull Space spaceStatusBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvAppVersion, @NonNull Space viewPagerSpace,
      @NonNull ViewPager2 viewpage1, @NonNull ViewPager2 viewpage2) {
    this.rootView = rootView;
    this.fragmentMain = fragmentMain;
    this.ivBackground = ivBackground;
    this.layoutPortrait = layoutPortrait;
    this.spaceStatusBar = spaceStatusBar;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.viewPagerSpace = viewPagerSpace;
    this.viewpage1 = viewpage1;
    this.viewpage2 = viewpage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up the parent's layout
    // params; the one-argument overload passes null, so no parent params apply. Asking to attach
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortraitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root itself cannot be found by its
      // own id; it is taken by a cast, which throws ClassCastException if the layout's root is not
      // a ConstraintLayout.
      ConstraintLayout fragmentMain = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that a break leaves it naming the view that was null;
      // because the checks run in order, a layout missing both toolbar and viewpage2 reports only
      // toolbar.
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layoutPortrait;
      LinearLayout layoutPortrait = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortrait == null) {
        break missingId;
      }

      id = R.id.spaceStatusBar;
      Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.viewPagerSpace;
      Space viewPagerSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSpace == null) {
        break missingId;
      }

      id = R.id.viewpage1;
      ViewPager2 viewpage1 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage1 == null) {
        break missingId;
      }

      id = R.id.viewpage2;
      ViewPager2 viewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage2 == null) {
        break missingId;
      }

      // rootView goes in twice, once as the private root and once as fragmentMain, so both fields
      // refer to the same view.
      return new FragmentPortraitBinding((ConstraintLayout) rootView, fragmentMain, ivBackground,
          layoutPortrait, spaceStatusBar, toolbar, tvAppVersion, viewPagerSpace, viewpage1,
          viewpage2);
    }
    // The resource name has the package:type/entry form, so the message ends in ":id/" followed by
    // the missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
