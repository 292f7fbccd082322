package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;
import com.velvilio.emulkeyboard.ui.item.GameBtnView;

/**
 * ViewBinding for the {@code item_dpad} layout.
 *
 * Holds view references for the four directional D-pad buttons:
 * {@link #ivDpadUp}, {@link #ivDpadLeft}, {@link #ivDpadRight} and
 * {@link #ivDpadDown}. Each view is a {@link GameBtnView}.
 *
 * @see GameBtnView
 */
public final class ItemDpadBinding implements ViewBinding {
    /**
     * The root and the four buttons are set once by the private constructor. Only bind() calls
     * that constructor, and only after every lookup has found its view, so no field is ever null.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** Down D-pad button. */
    @NonNull
    public final GameBtnView ivDpadDown;

    /** Left D-pad button. */
    @NonNull
    public final GameBtnView ivDpadLeft;

    /** Right D-pad button. */
    @NonNull
    public final GameBtnView ivDpadRight;

    /** Up D-pad button. */
    @NonNull
    public final GameBtnView ivDpadUp;

    private ItemDpadBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final GameBtnView ivDpadDown,
            @NonNull final GameBtnView ivDpadLeft,
            @NonNull final GameBtnView ivDpadRight,
            @NonNull final GameBtnView ivDpadUp) {
        this.rootView = rootView;
        this.ivDpadDown = ivDpadDown;
        this.ivDpadLeft = ivDpadLeft;
        this.ivDpadRight = ivDpadRight;
        this.ivDpadUp = ivDpadUp;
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
    public static ItemDpadBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of this binding from a LayoutInflater, optionally
     * attaching it to a parent ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The optional parent to which the root of this layout
     *     may be attached.
     * @param attachToParent Whether to attach the inflated layout to parent.
     * @return A new instance of this binding.
     */
    @NonNull
    public static ItemDpadBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false, so this call returns the layout's own root rather than
        // parent. Attaching is done by addView below instead. If attachToParent is true, parent
        // must not be null or addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.item_dpad, parent, false);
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
    public static ItemDpadBinding bind(@NonNull final View rootView) {
        // id always holds the last ID looked up. On a break it names the first missing view in
        // lookup order: down, left, right, up.
        int id;
        missingId: {
            id = R.id.ivDpadDown;
            final GameBtnView ivDpadDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDpadDown == null) {
                break missingId;
            }
            id = R.id.ivDpadLeft;
            final GameBtnView ivDpadLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivDpadLeft == null) {
                break missingId;
            }
            id = R.id.ivDpadRight;
            final GameBtnView ivDpadRight = ViewBindings.findChildViewById(rootView, id);
            if (ivDpadRight == null) {
                break missingId;
            }
            id = R.id.ivDpadUp;
            final GameBtnView ivDpadUp = ViewBindings.findChildViewById(rootView, id);
            if (ivDpadUp == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemDpadBinding((ConstraintLayout) rootView, ivDpadDown,
                    ivDpadLeft, ivDpadRight, ivDpadUp);
        }
        // Reached only through a break. The resource name of the missing ID goes into the
        // exception message.
        final String missingId = rootView.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
