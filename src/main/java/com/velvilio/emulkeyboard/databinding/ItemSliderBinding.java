package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;
import com.velvilio.emulkeyboard.ui.item.GameBtnView;

/**
 * ViewBinding for the {@code item_slider} layout.
 *
 * This layout is a {@link FrameLayout} containing one
 * {@link GameBtnView}: {@link #btnSlider}.
 *
 * @see ItemDpadBinding
 * @see GameBtnView
 */
public final class ItemSliderBinding implements ViewBinding {
    /**
     * The root and btnSlider are set once by the private constructor. Only bind() calls that
     * constructor, after the lookup has succeeded, so neither field is ever null.
     */
    @NonNull
    private final FrameLayout rootView;

    /** The single slider GameBtnView. */
    @NonNull
    public final GameBtnView btnSlider;

    private ItemSliderBinding(@NonNull final FrameLayout rootView,
            @NonNull final GameBtnView btnSlider) {
        this.rootView = rootView;
        this.btnSlider = btnSlider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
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
    public static ItemSliderBinding inflate(@NonNull final LayoutInflater inflater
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
    public static ItemSliderBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false, so this call returns the layout's own root rather than
        // parent. If attachToParent is true, parent must not be null or addView throws
        // NullPointerException.
        final View root = inflater.inflate(R.layout.item_slider, parent, false);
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
    public static ItemSliderBinding bind(@NonNull final View rootView) {
        // With a single required view there is no labelled block or id variable. The ID is passed
        // straight to the lookup and named directly in the error.
        final GameBtnView btnSlider = ViewBindings.findChildViewById(rootView, R.id.btnSlider);
        if (btnSlider == null) {
            final String missingId = rootView.getResources()
                    .getResourceName(R.id.btnSlider);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // Throws ClassCastException if rootView is not a FrameLayout.
        return new ItemSliderBinding((FrameLayout) rootView, btnSlider);
    }
}
