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

/**
 * Binding for component_dpad, which is only included by the gamepad frames.
 */
public final class ComponentDpadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPadDown;

    @NonNull
    public final ImageView ivPadLeft;

    @NonNull
    public final ImageView ivPadRight;

    @NonNull
    public final ImageView ivPadUp;

    private ComponentDpadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPadDown, @NonNull ImageView ivPadLeft, @NonNull ImageView ivPadRight, @NonNull ImageView ivPadUp) {
        this.rootView = rootView;
        this.ivPadDown = ivPadDown;
        this.ivPadLeft = ivPadLeft;
        this.ivPadRight = ivPadRight;
        this.ivPadUp = ivPadUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentDpadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentDpadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_dpad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentDpadBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivPadDown;
            ImageView ivPadDown = ViewBindings.findChildViewById(rootView, id);
            if (ivPadDown == null) {
                break missingId;
            }

            id = R.id.ivPadLeft;
            ImageView ivPadLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivPadLeft == null) {
                break missingId;
            }

            id = R.id.ivPadRight;
            ImageView ivPadRight = ViewBindings.findChildViewById(rootView, id);
            if (ivPadRight == null) {
                break missingId;
            }

            id = R.id.ivPadUp;
            ImageView ivPadUp = ViewBindings.findChildViewById(rootView, id);
            if (ivPadUp == null) {
                break missingId;
            }

            return new ComponentDpadBinding((ConstraintLayout) rootView, ivPadDown, ivPadLeft, ivPadRight, ivPadUp);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
