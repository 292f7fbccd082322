/*
 * Wraps the inflated keypad layout, whose root is a LinearLayout holding seven row layouts, and
 * gives callers typed references to the root and to each row. Both inflate overloads end in bind,
 * and a caller can also pass an already inflated view straight to bind. bind resolves every row by
 * its resource id before anything is constructed, so a returned binding always holds all seven
 * rows. A layout that lacks a row fails inside bind rather than later, when the row is used.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

/**
 * 按键Button视图
 */
public final class FrameKeypadBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
     * raises ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Rows 0 to 6 are each found by their own id under the root. None of them is null on a
     * constructed binding, because any missing row stops construction.
     */
    @NonNull
    public final LinearLayout PadRow0Layout;

    @NonNull
    public final LinearLayout PadRow1Layout;

    @NonNull
    public final LinearLayout PadRow2Layout;

    @NonNull
    public final LinearLayout PadRow3Layout;

    @NonNull
    public final LinearLayout PadRow4Layout;

    @NonNull
    public final LinearLayout PadRow5Layout;

    @NonNull
    public final LinearLayout PadRow6Layout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FrameKeypadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout PadRow0Layout,
                               @NonNull LinearLayout PadRow1Layout,
                               @NonNull LinearLayout PadRow2Layout,
                               @NonNull LinearLayout PadRow3Layout,
                               @NonNull LinearLayout PadRow4Layout,
                               @NonNull LinearLayout PadRow5Layout,
                               @NonNull LinearLayout PadRow6Layout) {
        this.rootView = rootView;
        this.PadRow0Layout = PadRow0Layout;
        this.PadRow1Layout = PadRow1Layout;
        this.PadRow2Layout = PadRow2Layout;
        this.PadRow3Layout = PadRow3Layout;
        this.PadRow4Layout = PadRow4Layout;
        this.PadRow5Layout = PadRow5Layout;
        this.PadRow6Layout = PadRow6Layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameKeypadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params for
        // that parent without adding the view, which is then attached by hand just below. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.frame_keypad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameKeypadBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // The label and the String declared after the block share a name. That compiles because
        // labels and variables live in separate namespaces. Every break jumps past the return to
        // the error path, with id still holding the id that failed.
        missingId:
        {
            id = R.id.PadRow0Layout;
            LinearLayout PadRow0Layout = ViewBindings.findChildViewById(rootView, id);
            if (PadRow0Layout == null) {
                break missingId;
            }

            id = R.id.PadRow1Layout;
            LinearLayout PadRow1Layout = ViewBindings.findChildViewById(rootView, id);
            if (PadRow1Layout == null) {
                break missingId;
            }

            id = R.id.PadRow2Layout;
            LinearLayout PadRow2Layout = ViewBindings.findChildViewById(rootView, id);
            if (PadRow2Layout == null) {
                break missingId;
            }

            id = R.id.PadRow3Layout;
            LinearLayout PadRow3Layout = ViewBindings.findChildViewById(rootView, id);
            if (PadRow3Layout == null) {
                break missingId;
            }

            id = R.id.PadRow4Layout;
            LinearLayout PadRow4Layout = ViewBindings.findChildViewById(rootView, id);
            if (PadRow4Layout == null) {
                break missingId;
            }

            id = R.id.PadRow5Layout;
            LinearLayout PadRow5Layout = ViewBindings.findChildViewById(rootView, id);
            if (PadRow5Layout == null) {
                break missingId;
            }

            id = R.id.PadRow6Layout;
            LinearLayout PadRow6Layout = ViewBindings.findChildViewById(rootView, id);
            if (PadRow6Layout == null) {
                break missingId;
            }

            return new FrameKeypadBinding((LinearLayout) rootView, PadRow0Layout, PadRow1Layout,
                    PadRow2Layout, PadRow3Layout, PadRow4Layout, PadRow5Layout, PadRow6Layout);
        }
        // getResourceName turns the failed id into its full resource name for the message. For
        // example, a layout lacking PadRow3Layout reports that id after rows 0 to 2 were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
