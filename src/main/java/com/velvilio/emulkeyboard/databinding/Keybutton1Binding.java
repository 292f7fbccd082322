/*
 * Inflates or wraps the keybutton1 layout and exposes its two text views, tvNormal and tvShift, as
 * fields. Both inflate overloads end in bind, which looks up each child by id in a fixed order. It
 * builds the binding only when every lookup succeeds; otherwise it throws, naming the first
 * missing id. The fields are final, so a binding never changes after bind returns it.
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

public final class Keybutton1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvShift;

  private Keybutton1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNormal,
      @NonNull TextView tvShift) {
    this.rootView = rootView;
    this.tvNormal = tvNormal;
    this.tvShift = tvShift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Keybutton1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Keybutton1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of parent, while
    // a non-null parent still supplies layout params. Attaching is done by hand just below.
    // Passing attachToParent true with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.keybutton1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Keybutton1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvShift;
      TextView tvShift = ViewBindings.findChildViewById(rootView, id);
      if (tvShift == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new Keybutton1Binding((ConstraintLayout) rootView, tvNormal, tvShift);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. For
    // example, if tvNormal is found but tvShift is not, the message names tvShift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
