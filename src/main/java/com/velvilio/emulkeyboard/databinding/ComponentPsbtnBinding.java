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
 * Binding for component_psbtn, which is only included by the gamepad frames.
 */
public final class ComponentPsbtnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBtnDown;

    @NonNull
    public final ImageView ivBtnLeft;

    @NonNull
    public final ImageView ivBtnRight;

    @NonNull
    public final ImageView ivBtnUp;

    private ComponentPsbtnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnDown, @NonNull ImageView ivBtnLeft, @NonNull ImageView ivBtnRight, @NonNull ImageView ivBtnUp) {
        this.rootView = rootView;
        this.ivBtnDown = ivBtnDown;
        this.ivBtnLeft = ivBtnLeft;
        this.ivBtnRight = ivBtnRight;
        this.ivBtnUp = ivBtnUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentPsbtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPsbtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_psbtn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentPsbtnBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivBtnDown;
            ImageView ivBtnDown = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnDown == null) {
                break missingId;
            }

            id = R.id.ivBtnLeft;
            ImageView ivBtnLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnLeft == null) {
                break missingId;
            }

            id = R.id.ivBtnRight;
            ImageView ivBtnRight = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnRight == null) {
                break missingId;
            }

            id = R.id.ivBtnUp;
            ImageView ivBtnUp = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnUp == null) {
                break missingId;
            }

            return new ComponentPsbtnBinding((ConstraintLayout) rootView, ivBtnDown, ivBtnLeft, ivBtnRight, ivBtnUp);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
