package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

/**
 * ViewBinding for the {@code keybutton3} layout.
 *
 * Root: {@link ConstraintLayout}
 *
 * Contains a {@link Guideline} and two {@link TextView}s:
 * {@link #tvNormal} (the primary character of the key) and
 * {@link #tvShift} (the Shift character).
 */
public final class Keybutton3Binding implements ViewBinding {
    /**
     * The root, guideline1 and both labels are set once by the private constructor. Only bind()
     * calls that constructor, after all three lookups have succeeded, so no field is ever null.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** Guideline used to position the labels in the key tile. */
    @NonNull
    public final Guideline guideline1;

    /** Primary (unshifted) character display. */
    @NonNull
    public final TextView tvNormal;

    /** Shift character display. */
    @NonNull
    public final TextView tvShift;

    private Keybutton3Binding(@NonNull final ConstraintLayout rootView,
            @NonNull final Guideline guideline1,
            @NonNull final TextView tvNormal,
            @NonNull final TextView tvShift) {
        this.rootView = rootView;
        this.guideline1 = guideline1;
        this.tvNormal = tvNormal;
        this.tvShift = tvShift;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of this binding from a LayoutInflater, without
     * attaching it to a root ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of this binding.
     */
    @NonNull
    public static Keybutton3Binding inflate(@NonNull final LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of this binding from a LayoutInflater,
     * optionally attaching it to a parent ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The optional parent to which the root of this layout
     *     may be attached.
     * @param attachToParent Whether to attach the inflated layout to
     *     parent.
     * @return A new instance of this binding.
     */
    @NonNull
    public static Keybutton3Binding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false, so this call returns the layout's own root rather than
        // parent. Attaching is done by addView below. If attachToParent is true, parent must not
        // be null or addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.keybutton3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root view to create a ViewBinding instance.
     *
     * @param rootView The root view you intend to bind to.
     * @return A new instance of this binding.
     * @throws NullPointerException If one or more views are missing from
     *     the provided root.
     */
    @NonNull
    public static Keybutton3Binding bind(@NonNull final View rootView) {
        // id always holds the last ID looked up. When several views are missing, the error names
        // the first one in lookup order: guideline1, then tvNormal, then tvShift.
        int id;
        missingId: {
            id = R.id.guideline1;
            final Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }
            id = R.id.tvNormal;
            final TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) {
                break missingId;
            }
            id = R.id.tvShift;
            final TextView tvShift = ViewBindings.findChildViewById(rootView, id);
            if (tvShift == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new Keybutton3Binding((ConstraintLayout) rootView,
                    guideline1, tvNormal, tvShift);
        }
        // Reached only through a break. The resource name of the missing ID goes into the
        // exception message.
        final String missingId = rootView.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
