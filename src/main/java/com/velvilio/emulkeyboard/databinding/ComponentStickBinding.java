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
 * Binding for component_stick, which is only included by the gamepad frames.
 */
public final class ComponentStickBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivStickBall;

    private ComponentStickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStickBall) {
        this.rootView = rootView;
        this.ivStickBall = ivStickBall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentStickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentStickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_stick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentStickBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivStickBall;
            ImageView ivStickBall = ViewBindings.findChildViewById(rootView, id);
            if (ivStickBall == null) {
                break missingId;
            }

            return new ComponentStickBinding((ConstraintLayout) rootView, ivStickBall);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
