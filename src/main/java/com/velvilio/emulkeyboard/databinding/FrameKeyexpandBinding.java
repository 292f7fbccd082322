/*
 * Gives typed access to the frame_keyexpand layout: a LinearLayout root with five LinearLayout
 * rows, Row0Layout to Row4Layout. Either inflate overload inflates the layout and calls bind. bind
 * finds the rows in order and hands them to the private constructor, or throws a
 * NullPointerException naming the first absent row. It reuses the row ids of FrameKeyboardBinding
 * but has no Row5Layout, so a frame_keyboard root passed to this bind would succeed with its first
 * five rows.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class FrameKeyexpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Row0Layout;

  @NonNull
  public final LinearLayout Row1Layout;

  @NonNull
  public final LinearLayout Row2Layout;

  @NonNull
  public final LinearLayout Row3Layout;

  @NonNull
  public final LinearLayout Row4Layout;

  private FrameKeyexpandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Row0Layout,
      @NonNull LinearLayout Row1Layout, @NonNull LinearLayout Row2Layout,
      @NonNull LinearLayout Row3Layout, @NonNull LinearLayout Row4Layout) {
    this.rootView = rootView;
    this.Row0Layout = Row0Layout;
    this.Row1Layout = Row1Layout;
    this.Row2Layout = Row2Layout;
    this.Row3Layout = Row3Layout;
    this.Row4Layout = Row4Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameKeyexpandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes give no layout params until the root is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameKeyexpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.frame_keyexpand, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameKeyexpandBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.Row0Layout;
      LinearLayout Row0Layout = ViewBindings.findChildViewById(rootView, id);
      if (Row0Layout == null) {
        break missingId;
      }

      id = R.id.Row1Layout;
      LinearLayout Row1Layout = ViewBindings.findChildViewById(rootView, id);
      if (Row1Layout == null) {
        break missingId;
      }

      id = R.id.Row2Layout;
      LinearLayout Row2Layout = ViewBindings.findChildViewById(rootView, id);
      if (Row2Layout == null) {
        break missingId;
      }

      id = R.id.Row3Layout;
      LinearLayout Row3Layout = ViewBindings.findChildViewById(rootView, id);
      if (Row3Layout == null) {
        break missingId;
      }

      id = R.id.Row4Layout;
      LinearLayout Row4Layout = ViewBindings.findChildViewById(rootView, id);
      if (Row4Layout == null) {
        break missingId;
      }

      return new FrameKeyexpandBinding((LinearLayout) rootView, Row0Layout, Row1Layout, Row2Layout,
          Row3Layout, Row4Layout);
    }
    // Example: with Row3Layout absent, id is R.id.Row3Layout here, and the message ends in a name
    // of the form package:id/Row3Layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
