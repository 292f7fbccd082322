/*
 * Gives typed access to the root LinearLayout of the card_keyboard_row layout, to two Guidelines
 * and to six LinearLayouts inside it. Both inflate overloads build the tree from that layout and
 * pass it to bind. bind resolves the guidelines first and then layoutRow0 to layoutRow5, throwing
 * on the first id absent. bind also accepts a tree inflated elsewhere, and getRoot returns the
 * root handed to it.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class CardKeyboardRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The guidelines are required like the rows, so the layout must contain both, even if no caller
   * reads them, or bind fails.
   */
  @NonNull
  public final Guideline guidelineH34;

  @NonNull
  public final Guideline guidelineV34;

  @NonNull
  public final LinearLayout layoutRow0;

  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutRow3;

  @NonNull
  public final LinearLayout layoutRow4;

  @NonNull
  public final LinearLayout layoutRow5;

  /**
   * Reached only from bind, after all eight lookups have succeeded.
   */
  private CardKeyboardRowBinding(@NonNull LinearLayout rootView, @NonNull Guideline guidelineH34,
      @NonNull Guideline guidelineV34, @NonNull LinearLayout layoutRow0,
      @NonNull LinearLayout layoutRow1, @NonNull LinearLayout layoutRow2,
      @NonNull LinearLayout layoutRow3, @NonNull LinearLayout layoutRow4,
      @NonNull LinearLayout layoutRow5) {
    this.rootView = rootView;
    this.guidelineH34 = guidelineH34;
    this.guidelineV34 = guidelineV34;
    this.layoutRow0 = layoutRow0;
    this.layoutRow1 = layoutRow1;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.layoutRow4 = layoutRow4;
    this.layoutRow5 = layoutRow5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardKeyboardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. parent is also passed to the inflater so
   * the root gets layout params matching it, while the attach itself is done by addView.
   */
  @NonNull
  public static CardKeyboardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_keyboard_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardKeyboardRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error path, with id still naming the lookup
    // that failed.
    missingId: {
      // Example: in a tree lacking guidelineH34, this first check fails, no LinearLayout is looked
      // up, and the message names guidelineH34.
      id = R.id.guidelineH34;
      Guideline guidelineH34 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH34 == null) {
        break missingId;
      }

      id = R.id.guidelineV34;
      Guideline guidelineV34 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV34 == null) {
        break missingId;
      }

      id = R.id.layoutRow0;
      LinearLayout layoutRow0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow0 == null) {
        break missingId;
      }

      id = R.id.layoutRow1;
      LinearLayout layoutRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow1 == null) {
        break missingId;
      }

      id = R.id.layoutRow2;
      LinearLayout layoutRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow2 == null) {
        break missingId;
      }

      id = R.id.layoutRow3;
      LinearLayout layoutRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow3 == null) {
        break missingId;
      }

      id = R.id.layoutRow4;
      LinearLayout layoutRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow4 == null) {
        break missingId;
      }

      id = R.id.layoutRow5;
      LinearLayout layoutRow5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow5 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout with another root type throws
      // ClassCastException here, after all lookups have passed.
      return new CardKeyboardRowBinding((LinearLayout) rootView, guidelineH34, guidelineV34,
          layoutRow0, layoutRow1, layoutRow2, layoutRow3, layoutRow4, layoutRow5);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
