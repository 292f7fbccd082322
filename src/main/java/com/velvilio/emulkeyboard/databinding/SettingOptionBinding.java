/*
 * Binds the setting_option layout, whose ConstraintLayout root holds five items and one TextView.
 * Each item is found by id and at once handed to ItemOnoffBinding.bind, so the public fields
 * expose nested bindings rather than raw views. inflate builds the tree from
 * R.layout.setting_option and defers to bind. bind checks the five items in a fixed order, then
 * textView, and stops at the first one absent.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class SettingOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view with id itemFullKeypad; the four fields below follow the same
   * pattern for their own ids.
   */
  @NonNull
  public final ItemOnoffBinding itemFullKeypad;

  @NonNull
  public final ItemOnoffBinding itemLockCstEdit;

  @NonNull
  public final ItemOnoffBinding itemMouseKeyDown;

  @NonNull
  public final ItemOnoffBinding itemStickyKey;

  @NonNull
  public final ItemOnoffBinding itemWinSizeCtrl;

  @NonNull
  public final TextView textView;

  /**
   * Reachable only from bind, which supplies the root plus five nested bindings built from views
   * it has already found.
   */
  private SettingOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemOnoffBinding itemFullKeypad, @NonNull ItemOnoffBinding itemLockCstEdit,
      @NonNull ItemOnoffBinding itemMouseKeyDown, @NonNull ItemOnoffBinding itemStickyKey,
      @NonNull ItemOnoffBinding itemWinSizeCtrl, @NonNull TextView textView) {
    this.rootView = rootView;
    this.itemFullKeypad = itemFullKeypad;
    this.itemLockCstEdit = itemLockCstEdit;
    this.itemMouseKeyDown = itemMouseKeyDown;
    this.itemStickyKey = itemStickyKey;
    this.itemWinSizeCtrl = itemWinSizeCtrl;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not parent. A
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.setting_option, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itemFullKeypad;
      // Held as a plain View and passed straight to ItemOnoffBinding.bind. Anything thrown inside
      // that call propagates before the later items are looked up.
      View itemFullKeypad = ViewBindings.findChildViewById(rootView, id);
      if (itemFullKeypad == null) {
        break missingId;
      }
      ItemOnoffBinding binditemFullKeypad = ItemOnoffBinding.bind(itemFullKeypad);

      id = R.id.itemLockCstEdit;
      View itemLockCstEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemLockCstEdit == null) {
        break missingId;
      }
      ItemOnoffBinding binditemLockCstEdit = ItemOnoffBinding.bind(itemLockCstEdit);

      id = R.id.itemMouseKeyDown;
      View itemMouseKeyDown = ViewBindings.findChildViewById(rootView, id);
      if (itemMouseKeyDown == null) {
        break missingId;
      }
      ItemOnoffBinding binditemMouseKeyDown = ItemOnoffBinding.bind(itemMouseKeyDown);

      id = R.id.itemStickyKey;
      View itemStickyKey = ViewBindings.findChildViewById(rootView, id);
      if (itemStickyKey == null) {
        break missingId;
      }
      ItemOnoffBinding binditemStickyKey = ItemOnoffBinding.bind(itemStickyKey);

      id = R.id.itemWinSizeCtrl;
      View itemWinSizeCtrl = ViewBindings.findChildViewById(rootView, id);
      if (itemWinSizeCtrl == null) {
        break missingId;
      }
      ItemOnoffBinding binditemWinSizeCtrl = ItemOnoffBinding.bind(itemWinSizeCtrl);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a ConstraintLayout, even after all six
      // lookups succeeded.
      return new SettingOptionBinding((ConstraintLayout) rootView, binditemFullKeypad,
          binditemLockCstEdit, binditemMouseKeyDown, binditemStickyKey, binditemWinSizeCtrl,
          textView);
    }
    // Example: with itemFullKeypad and itemLockCstEdit present but itemMouseKeyDown absent, two
    // nested bindings are built and id is R.id.itemMouseKeyDown. That id's resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
