/*
 * Maps the privacy policy fragment layout, a ConstraintLayout with a yes button, a no button and
 * two text views, onto typed fields. Callers can use inflate, which loads R.layout.fragment_policy
 * and then calls bind. They can also call bind on an existing view. bind checks the four children
 * in order and throws with the first absent ID, so the constructor only ever receives non-null
 * views.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class FragmentPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btPolicyNo;

    @NonNull
    public final Button btPolicyYes;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView tvPrivacy;

    private FragmentPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btPolicyNo,
            @NonNull Button btPolicyYes, @NonNull TextView textView1, @NonNull TextView tvPrivacy) {
        this.rootView = rootView;
        this.btPolicyNo = btPolicyNo;
        this.btPolicyYes = btPolicyYes;
        this.textView1 = textView1;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters at this step. Attachment follows
        // separately and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPolicyBinding bind(@NonNull View rootView) {
        // Each lookup sets this first, so the exception below can name whichever ID broke the
        // chain.
        int id;
        missingId: {
            id = R.id.btPolicyNo;
            Button btPolicyNo = ViewBindings.findChildViewById(rootView, id);
            if (btPolicyNo == null) {
                break missingId;
            }

            id = R.id.btPolicyYes;
            Button btPolicyYes = ViewBindings.findChildViewById(rootView, id);
            if (btPolicyYes == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            // The root passed to bind must itself be a ConstraintLayout, because only the children
            // are searched and the root is cast, not looked up.
            return new FragmentPolicyBinding((ConstraintLayout) rootView, btPolicyNo, btPolicyYes,
                    textView1, tvPrivacy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to the resource name; for example, it ends in
        // id/tvPrivacy when only that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
