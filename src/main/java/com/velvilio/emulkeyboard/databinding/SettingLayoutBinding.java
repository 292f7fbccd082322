/*
 * Binds the setting_layout layout, exposing two included items and one TextView under a
 * ConstraintLayout root. itemPctype becomes an ItemSpinnerBinding and itemSelectLayout an
 * ItemInformationBinding. Each is converted by its own bind as soon as its view is found. bind
 * checks itemPctype, itemSelectLayout and textView in that order. It returns the binding only when
 * all three are present, and otherwise throws naming the first one absent.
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

public final class SettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemSpinnerBinding itemPctype;

  @NonNull
  public final ItemInformationBinding itemSelectLayout;

  @NonNull
  public final TextView textView;

  private SettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSpinnerBinding itemPctype,
      @NonNull ItemInformationBinding itemSelectLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.itemPctype = itemPctype;
    this.itemSelectLayout = itemSelectLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, so the returned root is always this layout's
    // ConstraintLayout. The parent only gives layout params until the optional addView below.
    View root = inflater.inflate(R.layout.setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.itemPctype;
      View itemPctype = ViewBindings.findChildViewById(rootView, id);
      if (itemPctype == null) {
        break missingId;
      }
      // The spinner item is wrapped from its found view. If the nested bind throws, the later
      // lookups never run.
      ItemSpinnerBinding binding_itemPctype = ItemSpinnerBinding.bind(itemPctype);

      id = R.id.itemSelectLayout;
      View itemSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectLayout == null) {
        break missingId;
      }
      // Same wrapping for itemSelectLayout, but with the information item type.
      ItemInformationBinding binding_itemSelectLayout = ItemInformationBinding.bind(itemSelectLayout);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The nested bindings and textView go in field order. The cast requires the root to be a
      // ConstraintLayout.
      return new SettingLayoutBinding((ConstraintLayout) rootView, binding_itemPctype,
          binding_itemSelectLayout, textView);
    }
    // For example, if both items are found but textView is missing, the message ends with the
    // resource name of textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
