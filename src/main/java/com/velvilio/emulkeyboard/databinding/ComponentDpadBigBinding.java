/*
 * Gives typed access to the root ConstraintLayout of the component_dpad_big layout and to five
 * ImageViews inside it. Both inflate overloads build the tree from that layout and pass it to
 * bind. bind looks up ivDpadBack, then ivPadDown, ivPadLeft, ivPadRight and ivPadUp, and throws on
 * the first id missing. bind can also wrap a tree inflated elsewhere, and getRoot returns the root
 * given to it.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class ComponentDpadBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDpadBack;

  @NonNull
  public final ImageView ivPadDown;

  @NonNull
  public final ImageView ivPadLeft;

  @NonNull
  public final ImageView ivPadRight;

  @NonNull
  public final ImageView ivPadUp;

  /**
   * Private and called from bind only after all five lookups succeed, so no field is ever null.
   */
  private ComponentDpadBigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDpadBack,
      @NonNull ImageView ivPadDown, @NonNull ImageView ivPadLeft, @NonNull ImageView ivPadRight,
      @NonNull ImageView ivPadUp) {
    this.rootView = rootView;
    this.ivDpadBack = ivDpadBack;
    this.ivPadDown = ivPadDown;
    this.ivPadLeft = ivPadLeft;
    this.ivPadRight = ivPadRight;
    this.ivPadUp = ivPadUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDpadBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is invoked on it;
   * otherwise parent only lends layout params to the inflated root.
   */
  @NonNull
  public static ComponentDpadBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_dpad_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDpadBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends any failed lookup to the error path with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.ivDpadBack;
      // Example: a tree without ivDpadBack fails on this first lookup, so none of the four pad
      // views is searched for, and the message names ivDpadBack.
      ImageView ivDpadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDpadBack == null) {
        break missingId;
      }

      id = R.id.ivPadDown;
      ImageView ivPadDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPadDown == null) {
        break missingId;
      }

      id = R.id.ivPadLeft;
      ImageView ivPadLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPadLeft == null) {
        break missingId;
      }

      id = R.id.ivPadRight;
      ImageView ivPadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPadRight == null) {
        break missingId;
      }

      id = R.id.ivPadUp;
      ImageView ivPadUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPadUp == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching getRoot's return type; another root
      // type throws ClassCastException.
      return new ComponentDpadBigBinding((ConstraintLayout) rootView, ivDpadBack, ivPadDown,
          ivPadLeft, ivPadRight, ivPadUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
