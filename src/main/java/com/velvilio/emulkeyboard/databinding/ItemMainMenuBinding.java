package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvilio.emulkeyboard.R;

/**
 * ViewBinding for the {@code item_main_menu} layout.
 *
 * Root: {@link LinearLayout}
 *
 * This binding carries no named view references; {@link #getRoot()}
 * returns the root {@link LinearLayout}.
 */
public final class ItemMainMenuBinding implements ViewBinding {
    /**
     * Only the root is held. This layout exposes no child views by ID, so bind() performs no
     * lookups.
     */
    @NonNull
    private final LinearLayout rootView;

    private ItemMainMenuBinding(@NonNull final LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of this binding from a LayoutInflater,
     * without attaching it to a root ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of this binding.
     */
    @NonNull
    public static ItemMainMenuBinding inflate(
            @NonNull final LayoutInflater inflater) {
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
     *     the parent.
     * @return A new instance of this binding.
     */
    @NonNull
    public static ItemMainMenuBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's root, not parent. If
        // attachToParent is true, parent must not be null.
        final View root = inflater.inflate(R.layout.item_main_menu, parent,
                false);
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
     * @throws NullPointerException If the provided root view is null.
     */
    @NonNull
    public static ItemMainMenuBinding bind(@NonNull final View rootView) {
        // With no child lookup that could fail, this is the only check against a null root. The
        // annotation does not stop one at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a LinearLayout.
        return new ItemMainMenuBinding((LinearLayout) rootView);
    }
}
