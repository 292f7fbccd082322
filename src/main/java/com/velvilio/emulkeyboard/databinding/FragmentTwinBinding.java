/*
 * Provides typed references into the twin fragment layout: a LinearLayout root containing two
 * FrameLayout sub-windows and a text view. Instances come only from bind, reached directly or
 * through inflate. bind resolves subWin1, subWin2 and tvShowStr in that order and throws a
 * NullPointerException naming the first absent ID.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class FragmentTwinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout subWin1;

    @NonNull
    public final FrameLayout subWin2;

    @NonNull
    public final TextView tvShowStr;

    private FragmentTwinBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout subWin1,
            @NonNull FrameLayout subWin2, @NonNull TextView tvShowStr) {
        this.rootView = rootView;
        this.subWin1 = subWin1;
        this.subWin2 = subWin2;
        this.tvShowStr = tvShowStr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTwinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTwinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflate time, so the explicit addView below is the single
        // place where the root joins the parent. Requesting attachment with a null parent fails
        // there.
        View root = inflater.inflate(R.layout.fragment_twin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTwinBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies the view that was not
        // found. For example, it holds R.id.subWin2 when only the first frame exists.
        int id;
        missingId: {
            id = R.id.subWin1;
            FrameLayout subWin1 = ViewBindings.findChildViewById(rootView, id);
            if (subWin1 == null) {
                break missingId;
            }

            id = R.id.subWin2;
            FrameLayout subWin2 = ViewBindings.findChildViewById(rootView, id);
            if (subWin2 == null) {
                break missingId;
            }

            id = R.id.tvShowStr;
            TextView tvShowStr = ViewBindings.findChildViewById(rootView, id);
            if (tvShowStr == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new FragmentTwinBinding((LinearLayout) rootView, subWin1, subWin2, tvShowStr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
