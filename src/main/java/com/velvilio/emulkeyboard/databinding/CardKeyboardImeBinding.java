/*
 * Holds typed references to the views of the card_keyboard_ime layout under a LinearLayout root:
 * two check boxes, a multi-line EditText, a nested LinearLayout, four image views and two text
 * views. inflate builds the tree and passes its root to bind. bind checks ten children in a fixed
 * order and constructs the holder only if all of them exist. A missing child makes bind throw with
 * the resource name of the first absent ID, so a returned holder never carries null fields.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class CardKeyboardImeBinding implements ViewBinding {
    public final CheckBox cbImeDoneKey;
    public final CheckBox cbImeImmediately;
    public final EditText etImeMultiLine;
    public final LinearLayout imeCheckBoxLayout;
    public final ImageView ivAction;
    public final ImageView ivBackspace;
    public final ImageView ivReturn;
    public final ImageView ivSend;
    /**
     * Private and returned by getRoot; it is the view given to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView tvImeNote;
    public final TextView tvTextCode;

    /**
     * Private; bind is the only caller and passes each argument after its null check.
     */
    private CardKeyboardImeBinding(LinearLayout linearLayout, CheckBox checkBox, CheckBox checkBox2, EditText editText, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.cbImeDoneKey = checkBox;
        this.cbImeImmediately = checkBox2;
        this.etImeMultiLine = editText;
        this.imeCheckBoxLayout = linearLayout2;
        this.ivAction = imageView;
        this.ivBackspace = imageView2;
        this.ivReturn = imageView3;
        this.ivSend = imageView4;
        this.tvImeNote = textView;
        this.tvTextCode = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CardKeyboardImeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view to viewGroup only when z is true, so viewGroup
     * must be non-null in that case.
     */
    public static CardKeyboardImeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.card_keyboard_ime, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The lookup order decides which ID is reported when several are missing. For example, with
     * both ivReturn and tvTextCode absent, the nesting stops at ivReturn and only that ID is
     * named.
     */
    public static CardKeyboardImeBinding bind(View view) {
        int i;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbImeDoneKey);
        if (checkBox != null) {
            CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbImeImmediately);
            if (checkBox2 != null) {
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etImeMultiLine);
                if (editText != null) {
                    // The nested LinearLayout is found by its ID like the other children; only the
                    // root comes from the argument itself.
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.imeCheckBoxLayout);
                    if (linearLayout != null) {
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAction);
                        if (imageView != null) {
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBackspace);
                            if (imageView2 != null) {
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivReturn);
                                if (imageView3 != null) {
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSend);
                                    if (imageView4 != null) {
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvImeNote);
                                        if (textView != null) {
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTextCode);
                                            if (textView2 != null) {
                                                // The root is cast to LinearLayout only after all
                                                // ten lookups succeeded.
                                                return new CardKeyboardImeBinding((LinearLayout) view, checkBox, checkBox2, editText, linearLayout, imageView, imageView2, imageView3, imageView4, textView, textView2);
                                            }
                                            // i is assigned in the branch whose lookup failed, so
                                            // it always holds the first ID that came back null.
                                            i = R.id.tvTextCode;
                                        } else {
                                            i = R.id.tvImeNote;
                                        }
                                    } else {
                                        i = R.id.ivSend;
                                    }
                                } else {
                                    i = R.id.ivReturn;
                                }
                            } else {
                                i = R.id.ivBackspace;
                            }
                        } else {
                            i = R.id.ivAction;
                        }
                    } else {
                        i = R.id.imeCheckBoxLayout;
                    }
                } else {
                    i = R.id.etImeMultiLine;
                }
            } else {
                i = R.id.cbImeImmediately;
            }
        } else {
            i = R.id.cbImeDoneKey;
        }
        // Reached only from a failing branch; getResourceName turns i into a readable name for the
        // exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
