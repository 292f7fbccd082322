/*
 * Holds the views of the setting_policy layout: a Guideline, two ImageViews and three TextViews
 * under a ConstraintLayout root. Both inflate overloads build the tree from
 * R.layout.setting_policy and finish in bind. bind resolves each child by id in a fixed order,
 * then either constructs the binding or throws naming the first id not found.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class SettingPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivEula;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvEula;

  @NonNull
  public final TextView tvPolciy;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private SettingPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivEula, @NonNull ImageView ivPolicy, @NonNull TextView textView,
      @NonNull TextView tvEula, @NonNull TextView tvPolciy) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivEula = ivEula;
    this.ivPolicy = ivPolicy;
    this.textView = textView;
    this.tvEula = tvEula;
    this.tvPolciy = tvPolciy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. Attaching,
    // if asked, is done by addView below.
    View root = inflater.inflate(R.layout.setting_policy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivEula;
      ImageView ivEula = ViewBindings.findChildViewById(rootView, id);
      if (ivEula == null) {
        break missingId;
      }

      id = R.id.ivPolicy;
      ImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvEula;
      TextView tvEula = ViewBindings.findChildViewById(rootView, id);
      if (tvEula == null) {
        break missingId;
      }

      id = R.id.tvPolciy;
      TextView tvPolciy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolciy == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new SettingPolicyBinding((ConstraintLayout) rootView, guideline, ivEula, ivPolicy,
          textView, tvEula, tvPolciy);
    }
    // Example: if ivPolicy is missing, guideline and ivEula were already found and id equals
    // R.id.ivPolicy. getResourceName turns that id into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
