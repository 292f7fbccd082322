/*
 * Wraps a touchpad layout rooted at a ConstraintLayout that holds a FrameLayout and a pointer
 * ImageView. Both inflate overloads hand the new view to bind. bind resolves the FrameLayout first
 * and the pointer second, and builds the binding only when both are present. Otherwise it throws
 * with the resource name of the first one missing.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class ItemTouchpadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id below the root and looked up first, so it is the one named when both children
     * are missing.
     */
    @NonNull
    public final FrameLayout frameZoom;

    @NonNull
    public final ImageView ivPointer;

    /**
     * Private, so instances come only from bind, with both children already checked for null.
     */
    private ItemTouchpadBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameZoom,
                                @NonNull ImageView ivPointer) {
        this.rootView = rootView;
        this.frameZoom = frameZoom;
        this.ivPointer = ivPointer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTouchpadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTouchpadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root fitting layout params while attach stays false. The manual
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_touchpad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTouchpadBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId:
        {
            id = R.id.frameZoom;
            FrameLayout frameZoom = ViewBindings.findChildViewById(rootView, id);
            if (frameZoom == null) {
                break missingId;
            }

            id = R.id.ivPointer;
            ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
            if (ivPointer == null) {
                break missingId;
            }

            return new ItemTouchpadBinding((ConstraintLayout) rootView, frameZoom, ivPointer);
        }
        // If the pointer image is absent, frameZoom has already been found, id holds
        // R.id.ivPointer, and that full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
