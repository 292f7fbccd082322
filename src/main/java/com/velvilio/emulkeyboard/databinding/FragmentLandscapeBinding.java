/*
 * Collects the eleven named views of the landscape fragment layout under a ConstraintLayout root:
 * five image buttons, an image view, two linear layouts, a text view and two ViewPager2 pagers.
 * Creation flows from inflate into bind, or straight into bind for a view inflated elsewhere. bind
 * resolves each child by ID in a fixed order and stops at the first miss. Because the constructor
 * is private and only bind calls it, any instance holds all eleven views.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvilio.emulkeyboard.R;

public final class FragmentLandscapeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
     * rather than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ibExpand;

    @NonNull
    public final ImageButton ibGamepad;

    @NonNull
    public final ImageButton ibKeyboard;

    @NonNull
    public final ImageButton ibMouse;

    @NonNull
    public final ImageButton ibSelect;

    @NonNull
    public final ImageView ivSilde;

    @NonNull
    public final LinearLayout layoutLsPad;

    @NonNull
    public final LinearLayout layoutMenu;

    @NonNull
    public final TextView tvShowStr;

    @NonNull
    public final ViewPager2 vpPrimary;

    @NonNull
    public final ViewPager2 vpSecondary;

    private FragmentLandscapeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ibExpand, @NonNull ImageButton ibGamepad,
            @NonNull ImageButton ibKeyboard, @NonNull ImageButton ibMouse,
            @NonNull ImageButton ibSelect, @NonNull ImageView ivSilde,
            @NonNull LinearLayout layoutLsPad, @NonNull LinearLayout layoutMenu,
            @NonNull TextView tvShowStr, @NonNull ViewPager2 vpPrimary,
            @NonNull ViewPager2 vpSecondary) {
        this.rootView = rootView;
        this.ibExpand = ibExpand;
        this.ibGamepad = ibGamepad;
        this.ibKeyboard = ibKeyboard;
        this.ibMouse = ibMouse;
        this.ibSelect = ibSelect;
        this.ivSilde = ivSilde;
        this.layoutLsPad = layoutLsPad;
        this.layoutMenu = layoutMenu;
        this.tvShowStr = tvShowStr;
        this.vpPrimary = vpPrimary;
        this.vpSecondary = vpSecondary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form for when there is no container; it inflates without parent layout
        // parameters and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so attaching is controlled by the check below. A null parent with
        // attachToParent true reaches addView and throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_landscape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLandscapeBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched; the labeled block below exits to the throw with this ID
        // still set.
        int id;
        // Lookups run in declaration order, so if several views are absent only the first is
        // reported, such as ibExpand before vpSecondary.
        missingId: {
            id = R.id.ibExpand;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with this ID but another class fails with a ClassCastException
            // rather than the missing-view error.
            ImageButton ibExpand = ViewBindings.findChildViewById(rootView, id);
            if (ibExpand == null) {
                break missingId;
            }

            id = R.id.ibGamepad;
            ImageButton ibGamepad = ViewBindings.findChildViewById(rootView, id);
            if (ibGamepad == null) {
                break missingId;
            }

            id = R.id.ibKeyboard;
            ImageButton ibKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (ibKeyboard == null) {
                break missingId;
            }

            id = R.id.ibMouse;
            ImageButton ibMouse = ViewBindings.findChildViewById(rootView, id);
            if (ibMouse == null) {
                break missingId;
            }

            id = R.id.ibSelect;
            ImageButton ibSelect = ViewBindings.findChildViewById(rootView, id);
            if (ibSelect == null) {
                break missingId;
            }

            id = R.id.ivSilde;
            ImageView ivSilde = ViewBindings.findChildViewById(rootView, id);
            if (ivSilde == null) {
                break missingId;
            }

            id = R.id.layoutLsPad;
            LinearLayout layoutLsPad = ViewBindings.findChildViewById(rootView, id);
            if (layoutLsPad == null) {
                break missingId;
            }

            id = R.id.layoutMenu;
            LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutMenu == null) {
                break missingId;
            }

            id = R.id.tvShowStr;
            TextView tvShowStr = ViewBindings.findChildViewById(rootView, id);
            if (tvShowStr == null) {
                break missingId;
            }

            id = R.id.vpPrimary;
            ViewPager2 vpPrimary = ViewBindings.findChildViewById(rootView, id);
            if (vpPrimary == null) {
                break missingId;
            }

            id = R.id.vpSecondary;
            ViewPager2 vpSecondary = ViewBindings.findChildViewById(rootView, id);
            if (vpSecondary == null) {
                break missingId;
            }

            // Constructor arguments must follow the parameter order. All eleven lookups have
            // succeeded by this point, and the cast requires a ConstraintLayout root.
            return new FragmentLandscapeBinding((ConstraintLayout) rootView, ibExpand, ibGamepad,
                    ibKeyboard, ibMouse, ibSelect, ivSilde, layoutLsPad, layoutMenu, tvShowStr,
                    vpPrimary, vpSecondary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message carries the full resource name of the
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
