/*
 * Gives typed access to the root ConstraintLayout of the component_apad layout and to its four
 * ImageViews for down, left, right and up. Both inflate overloads build the tree from that layout
 * and hand it to bind. bind looks up the four ids in that order and throws on the first one
 * missing, so every instance holds four found views.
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

public final class ComponentApadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnDown;

  @NonNull
  public final ImageView ivBtnLeft;

  @NonNull
  public final ImageView ivBtnRight;

  @NonNull
  public final ImageView ivBtnUp;

  private ComponentApadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnDown,
      @NonNull ImageView ivBtnLeft, @NonNull ImageView ivBtnRight, @NonNull ImageView ivBtnUp) {
    this.rootView = rootView;
    this.ivBtnDown = ivBtnDown;
    this.ivBtnLeft = ivBtnLeft;
    this.ivBtnRight = ivBtnRight;
    this.ivBtnUp = ivBtnUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentApadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. parent is also
   * given to the inflater so the root gets matching layout params.
   */
  @NonNull
  public static ComponentApadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_apad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentApadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.ivBtnDown;
      ImageView ivBtnDown = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDown == null) {
        break missingId;
      }

      id = R.id.ivBtnLeft;
      ImageView ivBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLeft == null) {
        break missingId;
      }

      id = R.id.ivBtnRight;
      ImageView ivBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRight == null) {
        break missingId;
      }

      id = R.id.ivBtnUp;
      ImageView ivBtnUp = ViewBindings.findChildViewById(rootView, id);
      // Example: if only ivBtnUp is missing, the first three lookups succeed and this check breaks
      // out with id equal to R.id.ivBtnUp. The message then names ivBtnUp.
      if (ivBtnUp == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new ComponentApadBinding((ConstraintLayout) rootView, ivBtnDown, ivBtnLeft, ivBtnRight,
          ivBtnUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
