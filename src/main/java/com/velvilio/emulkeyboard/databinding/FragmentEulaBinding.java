/*
 * Gives typed access to the EULA fragment layout: a ConstraintLayout root with two buttons and two
 * text views. Both inflate overloads load the layout and delegate to bind. bind resolves each
 * required child by ID in declaration order and constructs the binding only when all four are
 * present. The fields are final, so the references are fixed once bind returns.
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

public final class FragmentEulaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btEulaOK;

    @NonNull
    public final Button btPolicyNo;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView tvEULA;

    private FragmentEulaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btEulaOK,
            @NonNull Button btPolicyNo, @NonNull TextView textView1, @NonNull TextView tvEULA) {
        this.rootView = rootView;
        this.btEulaOK = btEulaOK;
        this.btPolicyNo = btPolicyNo;
        this.textView1 = textView1;
        this.tvEULA = tvEULA;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEulaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's layout parameters from the XML are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEulaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_eula, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEulaBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw below reports exactly the child that failed.
        // With btEulaOK present but btPolicyNo absent, the message names btPolicyNo.
        int id;
        missingId: {
            id = R.id.btEulaOK;
            Button btEulaOK = ViewBindings.findChildViewById(rootView, id);
            if (btEulaOK == null) {
                break missingId;
            }

            id = R.id.btPolicyNo;
            Button btPolicyNo = ViewBindings.findChildViewById(rootView, id);
            if (btPolicyNo == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.tvEULA;
            TextView tvEULA = ViewBindings.findChildViewById(rootView, id);
            if (tvEULA == null) {
                break missingId;
            }

            // Requires the root view to be a ConstraintLayout; a different root type fails here
            // with a ClassCastException.
            return new FragmentEulaBinding((ConstraintLayout) rootView, btEulaOK, btPolicyNo,
                    textView1, tvEULA);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name comes from the root's Resources, giving the full package:type/name
        // form of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
