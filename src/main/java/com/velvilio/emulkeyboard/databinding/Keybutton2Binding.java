package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

/**
 * ViewBinding for the {@code keybutton2} layout.
 *
 * The view hierarchy:
 * <pre>
 * ConstraintLayout (root)
 *   +-- ImageView ivIco       -- key icon
 *   +-- TextView  tvNormal    -- key label
 * </pre>
 */
public final class Keybutton2Binding implements ViewBinding {
    /**
     * The root, ivIco and tvNormal are set once by the private constructor. Only bind() calls that
     * constructor, after both lookups have succeeded, so no field is ever null.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** Key icon. */
    @NonNull
    public final ImageView ivIco;

    /** Key label text. */
    @NonNull
    public final TextView tvNormal;

    private Keybutton2Binding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView ivIco,
            @NonNull final TextView tvNormal) {
        this.rootView = rootView;
        this.ivIco = ivIco;
        this.tvNormal = tvNormal;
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
    public static Keybutton2Binding inflate(@NonNull final LayoutInflater inflater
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
     * @param attachToParent Whether to attach the inflated layout to parent.
     * @return A new instance of this binding.
     */
    @NonNull
    public static Keybutton2Binding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false, so this call returns the layout's own root rather than
        // parent. Attaching is done by addView below. If attachToParent is true, parent must not
        // be null or addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.keybutton2, parent, false);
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
    public static Keybutton2Binding bind(@NonNull final View rootView) {
        // id always holds the last ID looked up. If both views are missing, the error names ivIco,
        // because it is looked up first.
        int id;
        missingId: {
            id = R.id.ivIco;
            final ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
            if (ivIco == null) {
                break missingId;
            }
            id = R.id.tvNormal;
            final TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new Keybutton2Binding((ConstraintLayout) rootView, ivIco,
                    tvNormal);
        }
        // Reached only through a break. The resource name of the missing ID goes into the
        // exception message.
        final String missingId = rootView.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
