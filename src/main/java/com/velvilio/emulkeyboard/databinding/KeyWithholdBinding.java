/*
 * Wraps the key_withhold layout, a LinearLayout root holding one required TextView. The inflate
 * overloads build the view tree, attach it to a parent only when asked, and then pass it to bind,
 * which finds the text view by id and fails if it is missing.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

/**
 * 键盘 键绑定 扣住
 */
public final class KeyWithholdBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * 键绑定 扣住 文本视图
     */
    public final TextView tvNormal;

    private KeyWithholdBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvNormal = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static KeyWithholdBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view by hand only when z is true, so viewGroup must
     * not be null in that case.
     */
    public static KeyWithholdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.key_withhold, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static KeyWithholdBinding bind(View view) {
        int id = R.id.tvNormal;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNormal);
        if (textView != null) {
            // The cast expects the view passed in to be a LinearLayout.
            return new KeyWithholdBinding((LinearLayout) view, textView);
        }
        // Throws when the child is missing, naming the resource id in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
