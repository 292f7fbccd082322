/*
 * Binds the setting_dongle layout, whose ConstraintLayout root holds seven included item layouts
 * and two TextViews. Six of the items are exposed as ItemInformationBinding (itemBuyLink, four
 * itemDongleInfo entries, itemWebLink) and one, itemLedSwitch, as ItemSwitchBinding. bind visits
 * the nine ids in a fixed order. Each included view is turned into its binding by that type's bind
 * as soon as it is found. The final object is created only after every lookup succeeds.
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

/**
 * Each item field holds a binding rather than a raw view, so callers reach an item's inner views
 * through that binding.
 */
public final class SettingDongleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemInformationBinding itemBuyLink;

  @NonNull
  public final ItemInformationBinding itemDongleInfo1;

  @NonNull
  public final ItemInformationBinding itemDongleInfo2;

  @NonNull
  public final ItemInformationBinding itemDongleInfo3;

  @NonNull
  public final ItemInformationBinding itemDongleInfo4;

  @NonNull
  public final ItemSwitchBinding itemLedSwitch;

  @NonNull
  public final ItemInformationBinding itemWebLink;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAddress;

  private SettingDongleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemInformationBinding itemBuyLink,
      @NonNull ItemInformationBinding itemDongleInfo1,
      @NonNull ItemInformationBinding itemDongleInfo2,
      @NonNull ItemInformationBinding itemDongleInfo3,
      @NonNull ItemInformationBinding itemDongleInfo4, @NonNull ItemSwitchBinding itemLedSwitch,
      @NonNull ItemInformationBinding itemWebLink, @NonNull TextView textView,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.itemBuyLink = itemBuyLink;
    this.itemDongleInfo1 = itemDongleInfo1;
    this.itemDongleInfo2 = itemDongleInfo2;
    this.itemDongleInfo3 = itemDongleInfo3;
    this.itemDongleInfo4 = itemDongleInfo4;
    this.itemLedSwitch = itemLedSwitch;
    this.itemWebLink = itemWebLink;
    this.textView = textView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDongleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDongleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation never attaches the view itself, so the returned root is
    // the layout's own ConstraintLayout. Attaching to parent is a separate step that follows only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_dongle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDongleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    // The order below decides which id is reported: the nested items are checked first, then
    // textView and then tvAddress.
    missingId: {
      id = R.id.itemBuyLink;
      View itemBuyLink = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyLink == null) {
        break missingId;
      }
      ItemInformationBinding binding_itemBuyLink = ItemInformationBinding.bind(itemBuyLink);

      id = R.id.itemDongleInfo1;
      View itemDongleInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDongleInfo1 == null) {
        break missingId;
      }
      // The four info entries are separate ids, each bound separately into its own
      // ItemInformationBinding. A missing itemDongleInfo3 stops the lookups before itemDongleInfo4
      // is tried.
      ItemInformationBinding binding_itemDongleInfo1 = ItemInformationBinding.bind(itemDongleInfo1);

      id = R.id.itemDongleInfo2;
      View itemDongleInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (itemDongleInfo2 == null) {
        break missingId;
      }
      ItemInformationBinding binding_itemDongleInfo2 = ItemInformationBinding.bind(itemDongleInfo2);

      id = R.id.itemDongleInfo3;
      View itemDongleInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (itemDongleInfo3 == null) {
        break missingId;
      }
      ItemInformationBinding binding_itemDongleInfo3 = ItemInformationBinding.bind(itemDongleInfo3);

      id = R.id.itemDongleInfo4;
      View itemDongleInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (itemDongleInfo4 == null) {
        break missingId;
      }
      ItemInformationBinding binding_itemDongleInfo4 = ItemInformationBinding.bind(itemDongleInfo4);

      id = R.id.itemLedSwitch;
      View itemLedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemLedSwitch == null) {
        break missingId;
      }
      // This is the only item wrapped as ItemSwitchBinding; all the other included items use
      // ItemInformationBinding.
      ItemSwitchBinding binding_itemLedSwitch = ItemSwitchBinding.bind(itemLedSwitch);

      id = R.id.itemWebLink;
      View itemWebLink = ViewBindings.findChildViewById(rootView, id);
      if (itemWebLink == null) {
        break missingId;
      }
      ItemInformationBinding binding_itemWebLink = ItemInformationBinding.bind(itemWebLink);

      // Plain TextViews are not wrapped. They are passed to the constructor as the views that
      // findChildViewById returned.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Arguments are passed in field order, and the nested bindings go in rather than their raw
      // views.
      return new SettingDongleBinding((ConstraintLayout) rootView, binding_itemBuyLink,
          binding_itemDongleInfo1, binding_itemDongleInfo2, binding_itemDongleInfo3,
          binding_itemDongleInfo4, binding_itemLedSwitch, binding_itemWebLink, textView, tvAddress);
    }
    // Because nested binds run as each item is found, an exception here always refers to an outer
    // id. Failures inside a nested bind surface from that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
