/*
 * Binds the card_custom layout, whose root is a ConstraintLayout, into a holder with two inner
 * ConstraintLayouts, an ImageButton and three ImageViews. inflate builds the view tree and passes
 * its root to bind. bind checks six children in order and builds the holder only if every one is
 * found. Otherwise it throws with the resource name of the first missing ID, so a returned holder
 * has no null fields.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class CardCustomBinding implements ViewBinding {
    public final ConstraintLayout frameCustomEdit;
    public final ConstraintLayout frameCustomPad;
    public final ImageButton ibCustomControl;
    public final ImageView ivCtlDelete;
    public final ImageView ivCtlEdit;
    public final ImageView ivCtlSize;
    /**
     * Private and returned by getRoot; it is the view handed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private CardCustomBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageButton imageButton, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        this.rootView = constraintLayout;
        this.frameCustomEdit = constraintLayout2;
        this.frameCustomPad = constraintLayout3;
        this.ibCustomControl = imageButton;
        this.ivCtlDelete = imageView;
        this.ivCtlEdit = imageView2;
        this.ivCtlSize = imageView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CardCustomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and attaches to viewGroup only when z is true, which then requires a
     * non-null viewGroup.
     */
    public static CardCustomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.card_custom, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each null lookup drops to its matching else, which records that ID in i for the throw at the
     * end. For example, if ivCtlEdit is absent while the four children before it are found, i
     * becomes R.id.ivCtlEdit.
     */
    public static CardCustomBinding bind(View view) {
        int i;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.frameCustomEdit);
        if (constraintLayout != null) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.frameCustomPad);
            if (constraintLayout2 != null) {
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibCustomControl);
                if (imageButton != null) {
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCtlDelete);
                    if (imageView != null) {
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCtlEdit);
                        if (imageView2 != null) {
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCtlSize);
                            if (imageView3 != null) {
                                // The root is cast to ConstraintLayout only here, after all six
                                // children were found, so a wrong root type shows up as
                                // ClassCastException rather than as a missing view.
                                return new CardCustomBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, imageButton, imageView, imageView2, imageView3);
                            }
                            i = R.id.ivCtlSize;
                        } else {
                            i = R.id.ivCtlEdit;
                        }
                    } else {
                        i = R.id.ivCtlDelete;
                    }
                } else {
                    i = R.id.ibCustomControl;
                }
            } else {
                i = R.id.frameCustomPad;
            }
        } else {
            i = R.id.frameCustomEdit;
        }
        // Reached only from a failing branch; the resource name of i is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
