/*
 * Gives typed access to the frame_keyboard layout, whose LinearLayout root holds six LinearLayout
 * rows. inflate hands the inflated root to bind, which looks the rows up by id from Row0Layout to
 * Row5Layout and passes them to the private constructor. bind throws on the first row it cannot
 * find. The row ids are the same R.id constants that FrameKeyexpandBinding uses, so the two
 * layouts share id names while differing in row count.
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

public final class FrameKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Rows are exposed as their LinearLayout containers; the views inside each row are not bound
   * here.
   */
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

  @NonNull
  public final LinearLayout Row5Layout;

  private FrameKeyboardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Row0Layout,
      @NonNull LinearLayout Row1Layout, @NonNull LinearLayout Row2Layout,
      @NonNull LinearLayout Row3Layout, @NonNull LinearLayout Row4Layout,
      @NonNull LinearLayout Row5Layout) {
    this.rootView = rootView;
    this.Row0Layout = Row0Layout;
    this.Row1Layout = Row1Layout;
    this.Row2Layout = Row2Layout;
    this.Row3Layout = Row3Layout;
    this.Row4Layout = Row4Layout;
    this.Row5Layout = Row5Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the new root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.frame_keyboard, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Rows are checked in ascending order. If Row2Layout and Row4Layout are both absent, only
      // Row2Layout is reported.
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

      id = R.id.Row5Layout;
      LinearLayout Row5Layout = ViewBindings.findChildViewById(rootView, id);
      if (Row5Layout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six rows were
      // found.
      return new FrameKeyboardBinding((LinearLayout) rootView, Row0Layout, Row1Layout, Row2Layout,
          Row3Layout, Row4Layout, Row5Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
