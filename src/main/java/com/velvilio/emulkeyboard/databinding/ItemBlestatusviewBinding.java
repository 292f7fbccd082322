/*
 * Wraps a layout whose root is itself a BleStatusView and which has no child views to look up.
 * inflate produces the view, and bind casts it into the binding.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvilio.emulkeyboard.R;
import com.velvilio.emulkeyboard.ble.BleStatusView;

public final class ItemBlestatusviewBinding implements ViewBinding {
    @NonNull
    private final BleStatusView rootView;

    private ItemBlestatusviewBinding(@NonNull BleStatusView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BleStatusView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlestatusviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlestatusviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params can be generated. The view is added
        // below only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_blestatusview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlestatusviewBinding bind(@NonNull View rootView) {
        // A null root is rejected with the message rootView. A non-null view of another type fails
        // the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemBlestatusviewBinding((BleStatusView) rootView);
    }
}
