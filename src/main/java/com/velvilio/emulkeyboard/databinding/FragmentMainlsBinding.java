/*
 * Gives typed access to the views of the fragment_mainls layout, so callers do not have to look
 * each one up by id. The inflate methods build the view tree from the layout resource and pass its
 * root to bind. bind casts that root to a LinearLayout and looks up every required child by id,
 * failing at once if one is absent. All fields are final and set once in the private constructor,
 * so each binding refers to the single tree it was built from.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvilio.emulkeyboard.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot without
 * knowing this concrete type.
 */
public final class FragmentMainlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout fragmentMainLandscape;

  @NonNull
  public final ImageButton ibExpand;

  @NonNull
  public final ImageButton ibGamepad;

  @NonNull
  public final ImageButton ibKeyboard;

  @NonNull
  public final ImageButton ibMouse;

  @NonNull
  public final ImageButton ibSelect;

  @NonNull
  public final ImageView ivSilde;

  @NonNull
  public final LinearLayout layoutLsPad;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvShowStr;

  @NonNull
  public final ViewPager2 vpPrimary;

  @NonNull
  public final ViewPager2 vpSecondary;

  private FragmentMainlsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentMainLandscape, @NonNull ImageButton ibExpand,
      @NonNull ImageButton ibGamepad, @NonNull ImageButton ibKeyboard, @NonNull ImageButton ibMouse,
      @NonNull ImageButton ibSelect, @NonNull ImageView ivSilde, @NonNull LinearLayout layoutLsPad,
      @NonNull LinearLayout layoutMenu, @NonNull Toolbar toolbar, @NonNull TextView tvAppVersion,
      @NonNull TextView tvShowStr, @NonNull ViewPager2 vpPrimary, @NonNull ViewPager2 vpSecondary) {
    this.rootView = rootView;
    this.fragmentMainLandscape = fragmentMainLandscape;
    this.ibExpand = ibExpand;
    this.ibGamepad = ibGamepad;
    this.ibKeyboard = ibKeyboard;
    this.ibMouse = ibMouse;
    this.ibSelect = ibSelect;
    this.ivSilde = ivSilde;
    this.layoutLsPad = layoutLsPad;
    this.layoutMenu = layoutMenu;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvShowStr = tvShowStr;
    this.vpPrimary = vpPrimary;
    this.vpSecondary = vpSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, because with true inflate
    // would return the parent instead of the layout root, and bind would then cast and search the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_mainls, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainlsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view passed in is not a LinearLayout; no id lookup is
    // needed because the root itself is this view.
    LinearLayout fragmentMainLandscape = (LinearLayout) rootView;

    // Holds the id currently being searched, so after a break it still names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below and skips the
    // constructor; the lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.ibExpand;
      // Searches the descendants of rootView for this id and returns null when none matches.
      ImageButton ibExpand = ViewBindings.findChildViewById(rootView, id);
      if (ibExpand == null) {
        break missingId;
      }

      id = R.id.ibGamepad;
      ImageButton ibGamepad = ViewBindings.findChildViewById(rootView, id);
      if (ibGamepad == null) {
        break missingId;
      }

      id = R.id.ibKeyboard;
      ImageButton ibKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ibKeyboard == null) {
        break missingId;
      }

      id = R.id.ibMouse;
      ImageButton ibMouse = ViewBindings.findChildViewById(rootView, id);
      if (ibMouse == null) {
        break missingId;
      }

      id = R.id.ibSelect;
      ImageButton ibSelect = ViewBindings.findChildViewById(rootView, id);
      if (ibSelect == null) {
        break missingId;
      }

      id = R.id.ivSilde;
      ImageView ivSilde = ViewBindings.findChildViewById(rootView, id);
      if (ivSilde == null) {
        break missingId;
      }

      id = R.id.layoutLsPad;
      LinearLayout layoutLsPad = ViewBindings.findChildViewById(rootView, id);
      if (layoutLsPad == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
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

      id = R.id.tvShowStr;
      TextView tvShowStr = ViewBindings.findChildViewById(rootView, id);
      if (tvShowStr == null) {
        break missingId;
      }

      id = R.id.vpPrimary;
      ViewPager2 vpPrimary = ViewBindings.findChildViewById(rootView, id);
      if (vpPrimary == null) {
        break missingId;
      }

      id = R.id.vpSecondary;
      ViewPager2 vpSecondary = ViewBindings.findChildViewById(rootView, id);
      if (vpSecondary == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views, which keeps the @NonNull
      // promises on the fields.
      return new FragmentMainlsBinding((LinearLayout) rootView, fragmentMainLandscape, ibExpand,
          ibGamepad, ibKeyboard, ibMouse, ibSelect, ivSilde, layoutLsPad, layoutMenu, toolbar,
          tvAppVersion, tvShowStr, vpPrimary, vpSecondary);
    }
    // Turns the numeric id into its full resource name for the message, so a failed toolbar lookup
    // reports a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never receive an object with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
