/*
 * Wraps the setting_ui layout so callers reach each view through a typed final field. Its
 * ConstraintLayout root holds eight ImageButtons, four Guidelines, two SeekBars and a TextView.
 * inflate turns R.layout.setting_ui into a view tree and hands it to bind, the only path to the
 * private constructor. bind resolves all fifteen children by id in a fixed order: buttons first,
 * then guidelines, seek bars and the TextView. It throws on the first one absent, so a finished
 * binding never holds a null field.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class SettingUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnLandscape;

  @NonNull
  public final ImageButton btnPortrait;

  @NonNull
  public final ImageButton btnStyleBlue;

  @NonNull
  public final ImageButton btnStyleCircular;

  @NonNull
  public final ImageButton btnStyleGreen;

  @NonNull
  public final ImageButton btnStyleRed;

  @NonNull
  public final ImageButton btnStyleSquare;

  @NonNull
  public final ImageButton btnStyleYellow;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * sbAlpha and sbTextSize are only found here; bind attaches no listener and sets no progress or
   * range.
   */
  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final TextView textView;

  /**
   * Takes the root plus fifteen views in the same order bind finds them. To expose another view,
   * add a field, a parameter and a lookup in bind together.
   */
  private SettingUiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnLandscape,
      @NonNull ImageButton btnPortrait, @NonNull ImageButton btnStyleBlue,
      @NonNull ImageButton btnStyleCircular, @NonNull ImageButton btnStyleGreen,
      @NonNull ImageButton btnStyleRed, @NonNull ImageButton btnStyleSquare,
      @NonNull ImageButton btnStyleYellow, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull SeekBar sbAlpha, @NonNull SeekBar sbTextSize, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnLandscape = btnLandscape;
    this.btnPortrait = btnPortrait;
    this.btnStyleBlue = btnStyleBlue;
    this.btnStyleCircular = btnStyleCircular;
    this.btnStyleGreen = btnStyleGreen;
    this.btnStyleRed = btnStyleRed;
    this.btnStyleSquare = btnStyleSquare;
    this.btnStyleYellow = btnStyleYellow;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.sbAlpha = sbAlpha;
    this.sbTextSize = sbTextSize;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root itself. With parent set,
    // layout params still come from it, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.setting_ui, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingUiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. The first null stops the
      // search, so later children are not looked up at all.
      id = R.id.btnLandscape;
      ImageButton btnLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnLandscape == null) {
        break missingId;
      }

      id = R.id.btnPortrait;
      ImageButton btnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (btnPortrait == null) {
        break missingId;
      }

      id = R.id.btnStyleBlue;
      ImageButton btnStyleBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnStyleBlue == null) {
        break missingId;
      }

      id = R.id.btnStyleCircular;
      ImageButton btnStyleCircular = ViewBindings.findChildViewById(rootView, id);
      if (btnStyleCircular == null) {
        break missingId;
      }

      id = R.id.btnStyleGreen;
      ImageButton btnStyleGreen = ViewBindings.findChildViewById(rootView, id);
      if (btnStyleGreen == null) {
        break missingId;
      }

      id = R.id.btnStyleRed;
      ImageButton btnStyleRed = ViewBindings.findChildViewById(rootView, id);
      if (btnStyleRed == null) {
        break missingId;
      }

      id = R.id.btnStyleSquare;
      ImageButton btnStyleSquare = ViewBindings.findChildViewById(rootView, id);
      if (btnStyleSquare == null) {
        break missingId;
      }

      id = R.id.btnStyleYellow;
      ImageButton btnStyleYellow = ViewBindings.findChildViewById(rootView, id);
      if (btnStyleYellow == null) {
        break missingId;
      }

      // Guidelines are required just like the buttons; a layout without guideline1 fails here even
      // though all eight buttons were found.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.sbAlpha;
      SeekBar sbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.sbTextSize;
      SeekBar sbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSize == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root has another type, even
      // after all fifteen lookups passed.
      return new SettingUiBinding((ConstraintLayout) rootView, btnLandscape, btnPortrait,
          btnStyleBlue, btnStyleCircular, btnStyleGreen, btnStyleRed, btnStyleSquare,
          btnStyleYellow, guideline1, guideline2, guideline3, guideline4, sbAlpha, sbTextSize,
          textView);
    }
    // Example: if sbAlpha is the only child absent, twelve lookups succeed and id holds
    // R.id.sbAlpha. sbTextSize and textView are never searched, and the message carries sbAlpha's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
