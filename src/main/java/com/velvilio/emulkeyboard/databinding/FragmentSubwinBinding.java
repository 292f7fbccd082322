/*
 * Binds the sub-window fragment layout, a LinearLayout root holding a swap image, a Material
 * TabLayout and a ViewPager2, to three typed fields. inflate hands the new tree to bind. bind
 * finds the three children by ID in turn and throws on the first one missing, so a returned
 * binding has every field set.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvilio.emulkeyboard.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSubwinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSwap;

    @NonNull
    public final TabLayout tabPager;

    @NonNull
    public final ViewPager2 vpSub;

    private FragmentSubwinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwap,
            @NonNull TabLayout tabPager, @NonNull ViewPager2 vpSub) {
        this.rootView = rootView;
        this.ivSwap = ivSwap;
        this.tabPager = tabPager;
        this.vpSub = vpSub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubwinBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the root is inflated without container layout parameters and
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubwinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_subwin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubwinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivSwap;
            // The lookup's generic result is cast to ImageView on assignment; the TabLayout and
            // ViewPager2 lookups below work the same way with their own types.
            ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
            if (ivSwap == null) {
                break missingId;
            }

            id = R.id.tabPager;
            TabLayout tabPager = ViewBindings.findChildViewById(rootView, id);
            if (tabPager == null) {
                break missingId;
            }

            id = R.id.vpSub;
            ViewPager2 vpSub = ViewBindings.findChildViewById(rootView, id);
            if (vpSub == null) {
                break missingId;
            }

            // Requires a LinearLayout root; otherwise a ClassCastException is thrown.
            return new FragmentSubwinBinding((LinearLayout) rootView, ivSwap, tabPager, vpSub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing ID. For example, with ivSwap found but tabPager absent, id
        // still holds R.id.tabPager when this line runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
