/*
 * Wraps a scroll control rooted at a ConstraintLayout that holds three ImageViews, one for down,
 * one for up and one for the center. Both inflate overloads end in bind. bind locates the images
 * in a fixed order and returns a binding only if all three exist. Otherwise it throws, naming the
 * first one not found.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class ItemScrollBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three images are separate children located by separate ids. bind looks them up in the
     * order down, up, center, which is also the order in which missing ones are reported.
     */
    @NonNull
    public final ImageView ivBtnDown;

    @NonNull
    public final ImageView ivBtnUp;

    @NonNull
    public final ImageView ivCenter;

    private ItemScrollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnDown,
                              @NonNull ImageView ivBtnUp, @NonNull ImageView ivCenter) {
        this.rootView = rootView;
        this.ivBtnDown = ivBtnDown;
        this.ivBtnUp = ivBtnUp;
        this.ivCenter = ivCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view is attached below when attachToParent
        // is true, and then a non-null parent is required.
        View root = inflater.inflate(R.layout.item_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScrollBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Breaking out of this block bypasses the return, so execution reaches the throw only when
        // one of the three lookups returned null.
        missingId:
        {
            id = R.id.ivBtnDown;
            ImageView ivBtnDown = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnDown == null) {
                break missingId;
            }

            id = R.id.ivBtnUp;
            ImageView ivBtnUp = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnUp == null) {
                break missingId;
            }

            id = R.id.ivCenter;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            return new ItemScrollBinding((ConstraintLayout) rootView, ivBtnDown, ivBtnUp, ivCenter);
        }

        // If both ivBtnUp and ivCenter are missing, only ivBtnUp is named, because the first
        // failing lookup breaks out before ivCenter is tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
