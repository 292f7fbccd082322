/*
 * Wraps a switch row: a ConstraintLayout root holding a guideline, a Switch and a title TextView.
 * The child ids and lookup order match ItemOnoffBinding, but this binding inflates the item_switch
 * layout. Both inflate overloads end in bind, which returns a binding only if all three children
 * are found. Otherwise it throws naming the first missing id.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class ItemSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    /**
     * A plain android.widget.Switch. The binding only exposes it and changes none of its state.
     */
    @NonNull
    public final Switch swOnOff;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, after all three lookups have returned non-null views.
     */
    private ItemSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
                              @NonNull Switch swOnOff, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.swOnOff = swOnOff;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent without attaching the view. attachToParent true adds
        // it below, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSwitchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // A break here skips the return. The code after the block then builds its message from
        // whichever id the failed lookup used.
        missingId:
        {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.swOnOff;
            Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
            if (swOnOff == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemSwitchBinding((ConstraintLayout) rootView, guideline, swOnOff, tvTitle);
        }

        // For example, a layout with no guideline fails on the first lookup and reports
        // R.id.guideline, and the Switch and title are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
