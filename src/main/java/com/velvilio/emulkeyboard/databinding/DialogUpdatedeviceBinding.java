/*
 * Binds the device update dialog layout, a LinearLayout with an info text and a title, to two
 * typed text view fields. inflate builds the view tree and passes it to bind. bind checks both
 * children in order and only then constructs the object, so every public field is non-null.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class DialogUpdatedeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvInfoText;

    @NonNull
    public final TextView tvTitle;

    private DialogUpdatedeviceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvInfoText, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvInfoText = tvInfoText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdatedeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdatedeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the parent only shapes the layout
        // parameters. Attaching happens in the next step when requested, and that step needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_updatedevice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdatedeviceBinding bind(@NonNull View rootView) {
        // After a failed lookup this still holds the ID just searched, and that ID's resource name
        // goes into the exception. For example, it holds R.id.tvTitle when tvInfoText exists but
        // tvTitle does not.
        int id;
        missingId: {
            id = R.id.tvInfoText;
            TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogUpdatedeviceBinding((LinearLayout) rootView, tvInfoText, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
