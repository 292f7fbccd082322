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
 * ViewBinding for the {@code item_pov} (Point of View) layout.
 *
 * This layout holds the buttons of a Point-of-View (POV) hat widget:
 * {@link #ivBtnUp}, {@link #ivBtnDown}, {@link #ivBtnLeft},
 * {@link #ivBtnRight} and the centre button {@link #ivBtnOk}.
 * Each is a {@link GameBtnView}.
 *
 * @see ItemDpadBinding
 * @see GameBtnView
 */
public final class ItemPovBinding implements ViewBinding {
    /**
     * The root and all five buttons are set once by the private constructor. Only bind() calls
     * that constructor, and only after every lookup has succeeded, so no field is ever null.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** Point-of-View "down" direction button. */
    @NonNull
    public final GameBtnView ivBtnDown;

    /** Point-of-View "left" direction button. */
    @NonNull
    public final GameBtnView ivBtnLeft;

    /** Point-of-View centre ("ok") button. */
    @NonNull
    public final GameBtnView ivBtnOk;

    /** Point-of-View "right" direction button. */
    @NonNull
    public final GameBtnView ivBtnRight;

    /** Point-of-View "up" direction button. */
    @NonNull
    public final GameBtnView ivBtnUp;

    private ItemPovBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final GameBtnView ivBtnDown,
            @NonNull final GameBtnView ivBtnLeft,
            @NonNull final GameBtnView ivBtnOk,
            @NonNull final GameBtnView ivBtnRight,
            @NonNull final GameBtnView ivBtnUp) {
        this.rootView = rootView;
        this.ivBtnDown = ivBtnDown;
        this.ivBtnLeft = ivBtnLeft;
        this.ivBtnOk = ivBtnOk;
        this.ivBtnRight = ivBtnRight;
        this.ivBtnUp = ivBtnUp;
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
    public static ItemPovBinding inflate(@NonNull final LayoutInflater inflater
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
    public static ItemPovBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false, so this call returns the layout's own root rather than
        // parent. Attaching is done by addView below. If attachToParent is true, parent must not
        // be null or addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.item_pov, parent, false);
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
    public static ItemPovBinding bind(@NonNull final View rootView) {
        // id always holds the last ID looked up. When several views are missing, the error names
        // only the first one in lookup order: down, left, ok, right, up.
        int id;
        missingId: {
            id = R.id.ivBtnDown;
            final GameBtnView ivBtnDown = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnDown == null) {
                break missingId;
            }
            id = R.id.ivBtnLeft;
            final GameBtnView ivBtnLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnLeft == null) {
                break missingId;
            }
            id = R.id.ivBtnOk;
            final GameBtnView ivBtnOk = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnOk == null) {
                break missingId;
            }
            id = R.id.ivBtnRight;
            final GameBtnView ivBtnRight = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnRight == null) {
                break missingId;
            }
            id = R.id.ivBtnUp;
            final GameBtnView ivBtnUp = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnUp == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemPovBinding((ConstraintLayout) rootView, ivBtnDown,
                    ivBtnLeft, ivBtnOk, ivBtnRight, ivBtnUp);
        }
        // Reached only through a break. The resource name of the missing ID goes into the
        // exception message.
        final String missingId = rootView.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
