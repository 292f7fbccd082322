/*
 * Binds the lsfragment_gamepad layout, whose single bound child, LayoutGamepad, is exposed as a
 * nested FrameGamepadNormalBinding. bind finds that child view under the root, converts it by
 * calling FrameGamepadNormalBinding.bind, and then wraps both with the ConstraintLayout root. Any
 * failure to find LayoutGamepad throws a NullPointerException that names it.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class LsfragmentGamepadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameGamepadNormalBinding LayoutGamepad;

  private LsfragmentGamepadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameGamepadNormalBinding LayoutGamepad) {
    this.rootView = rootView;
    this.LayoutGamepad = LayoutGamepad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsfragmentGamepadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsfragmentGamepadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is always this layout's root. The
    // later addView attaches it only on request.
    View root = inflater.inflate(R.layout.lsfragment_gamepad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsfragmentGamepadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.LayoutGamepad;
      View LayoutGamepad = ViewBindings.findChildViewById(rootView, id);
      if (LayoutGamepad == null) {
        break missingId;
      }
      // The nested binding is built from the found child view, not from rootView. Any error raised
      // by the nested bind propagates out of this method unchanged.
      FrameGamepadNormalBinding binding_LayoutGamepad = FrameGamepadNormalBinding.bind(LayoutGamepad);

      return new LsfragmentGamepadBinding((ConstraintLayout) rootView, binding_LayoutGamepad);
    }
    // id can only be LayoutGamepad here, since it is the sole lookup that breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
