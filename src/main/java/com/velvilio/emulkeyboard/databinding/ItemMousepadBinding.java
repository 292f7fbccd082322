/*
 * Wraps a pad layout rooted at a ConstraintLayout that carries one pointer ImageView, and exposes
 * that image to callers. Both inflate overloads hand the new view to bind, which fails at once if
 * the pointer image is absent. A caller that already holds an inflated view can call bind
 * directly.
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

public final class ItemMousepadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved by id in bind. It is never null on a constructed binding.
     */
    @NonNull
    public final ImageView ivPointer;

    private ItemMousepadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPointer) {
        this.rootView = rootView;
        this.ivPointer = ivPointer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMousepadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMousepadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params suited to
        // that parent. Attaching happens below only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_mousepad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMousepadBinding bind(@NonNull View rootView) {
        // The required child is looked up; if missing, its resource name is reported.
        int id;
        // The only break target. Reaching the code after this block means the pointer image was
        // not found, and id still names it.
        missingId:
        {
            id = R.id.ivPointer;
            ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
            if (ivPointer == null) {
                break missingId;
            }

            return new ItemMousepadBinding((ConstraintLayout) rootView, ivPointer);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
