/*
 * Wraps the rename dialog layout, a LinearLayout holding an input field, a title icon and two text
 * views, in typed references. Callers can inflate the layout through one of the two inflate
 * methods, which both end in bind. They can also hand a view that is already inflated straight to
 * bind. bind finds all four children or throws, so a returned object never holds a null view.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class DialogRenameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvNamed;

    @NonNull
    public final TextView tvTitle;

    private DialogRenameBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
            @NonNull ImageView ivTitle, @NonNull TextView tvNamed, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivTitle = ivTitle;
        this.tvNamed = tvNamed;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent here while always passing false lets the parent supply layout
        // parameters without the inflater attaching the view. Attaching is done explicitly below,
        // so parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, so after a break it names the first view that
        // was not found.
        int id;
        // Leaving this labeled block early skips the constructor and falls through to the
        // exception below; finishing the block returns normally.
        missingId: {
            id = R.id.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tvNamed;
            TextView tvNamed = ViewBindings.findChildViewById(rootView, id);
            if (tvNamed == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the passed root to be a LinearLayout; otherwise a
            // ClassCastException is thrown instead of the missing-view error.
            return new DialogRenameBinding((LinearLayout) rootView, etInput, ivTitle, tvNamed,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
