/*
 * Wraps an information-row layout rooted at a ConstraintLayout and exposes its five named children
 * as typed fields. Both inflate overloads finish in bind. bind looks up the children in a fixed
 * order and builds the binding only when every lookup succeeds. Otherwise it throws, naming the
 * first id that was absent.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class ItemInformationBinding implements ViewBinding {
    /**
     * bind casts the given view to ConstraintLayout, so any other root type fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    /**
     * A second ConstraintLayout, found by its own id below the root and held separately from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout vgInformation;

    /**
     * Only bind calls this, after confirming that every child is non-null.
     */
    private ItemInformationBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull Guideline guideline, @NonNull ImageView ivEdit,
                                   @NonNull TextView tvInfo, @NonNull TextView tvTitle,
                                   @NonNull ConstraintLayout vgInformation) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivEdit = ivEdit;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
        this.vgInformation = vgInformation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching the view. The manual addView below
        // runs only for attachToParent true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInformationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // A break from this label skips the return. The code after the block therefore runs only
        // on a failed lookup, with id set to the child that was not found.
        missingId:
        {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivEdit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vgInformation;
            ConstraintLayout vgInformation = ViewBindings.findChildViewById(rootView, id);
            if (vgInformation == null) {
                break missingId;
            }

            return new ItemInformationBinding((ConstraintLayout) rootView, guideline, ivEdit,
                    tvInfo, tvTitle, vgInformation);
        }
        // If ivEdit is missing, the guideline lookup has already passed, id holds R.id.ivEdit, and
        // the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
