/*
 * Binds the views of the activity_drawermenu layout into one holder, so callers reach them as
 * typed fields instead of looking each one up by ID. inflate builds the view tree from the layout
 * and passes its root to bind. bind finds eleven required children, wraps the eight setting groups
 * in their own binding objects, and stores them with the spacer and the two text views. The holder
 * is built only when every required child exists; otherwise bind throws, naming the first ID it
 * could not find.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class ActivityDrawermenuBinding implements ViewBinding {
    /**
     * Each group field holds the binding that bind built from the matching child view, so that
     * group's own views are reached through it rather than through this class.
     */
    public final SettingDongleBinding groupDongleInfo;
    public final SettingMouseBinding groupMouseSen;
    public final SettingOptionBinding groupOption;
    public final SettingPolicyBinding groupPolicy;
    public final SettingSelectdeviceBinding groupSelectDevice;
    public final SettingLayoutBinding groupTypeConfig;
    public final SettingUiBinding groupUiConfig;
    public final SettingVibrateBinding groupVibrate;
    /**
     * Private and returned by getRoot; it is the same view that was passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final Space spaceStatusBar;
    public final TextView textView;
    public final TextView tvAppVer;

    /**
     * Private, so instances come only from bind, which passes every argument only after its null
     * check.
     */
    private ActivityDrawermenuBinding(LinearLayout linearLayout, SettingDongleBinding settingDongleBinding, SettingMouseBinding settingMouseBinding, SettingOptionBinding settingOptionBinding, SettingPolicyBinding settingPolicyBinding, SettingSelectdeviceBinding settingSelectdeviceBinding, SettingLayoutBinding settingLayoutBinding, SettingUiBinding settingUiBinding, SettingVibrateBinding settingVibrateBinding, Space space, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.groupDongleInfo = settingDongleBinding;
        this.groupMouseSen = settingMouseBinding;
        this.groupOption = settingOptionBinding;
        this.groupPolicy = settingPolicyBinding;
        this.groupSelectDevice = settingSelectdeviceBinding;
        this.groupTypeConfig = settingLayoutBinding;
        this.groupUiConfig = settingUiBinding;
        this.groupVibrate = settingVibrateBinding;
        this.spaceStatusBar = space;
        this.textView = textView;
        this.tvAppVer = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDrawermenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view by hand when z is true, so a given parent
     * still lets the inflater derive layout params for the new root. When z is true, viewGroup
     * must not be null, because addView is called on it.
     */
    public static ActivityDrawermenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_drawermenu, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up the required children in a fixed order and goes one level deeper for each lookup
     * that succeeds. The first null leaves the nesting and falls through to the throw at the end.
     */
    public static ActivityDrawermenuBinding bind(View view) {
        // i is set to the ID about to be searched before each lookup, so after a failed lookup it
        // still holds that ID. For example, if groupOption is absent, i equals R.id.groupOption
        // when the throw runs.
        int i = R.id.groupDongleInfo;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.groupDongleInfo);
        if (findChildViewById != null) {
            // The found child is handed to the group's own bind, and only the resulting binding is
            // kept, not the raw view.
            SettingDongleBinding bind = SettingDongleBinding.bind(findChildViewById);
            i = R.id.groupMouseSen;
            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.groupMouseSen);
            if (findChildViewById2 != null) {
                SettingMouseBinding bind2 = SettingMouseBinding.bind(findChildViewById2);
                i = R.id.groupOption;
                View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.groupOption);
                if (findChildViewById3 != null) {
                    SettingOptionBinding bind3 = SettingOptionBinding.bind(findChildViewById3);
                    i = R.id.groupPolicy;
                    View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.groupPolicy);
                    if (findChildViewById4 != null) {
                        SettingPolicyBinding bind4 = SettingPolicyBinding.bind(findChildViewById4);
                        i = R.id.groupSelectDevice;
                        View findChildViewById5 = ViewBindings.findChildViewById(view, R.id.groupSelectDevice);
                        if (findChildViewById5 != null) {
                            SettingSelectdeviceBinding bind5 = SettingSelectdeviceBinding.bind(findChildViewById5);
                            i = R.id.groupTypeConfig;
                            View findChildViewById6 = ViewBindings.findChildViewById(view, R.id.groupTypeConfig);
                            if (findChildViewById6 != null) {
                                SettingLayoutBinding bind6 = SettingLayoutBinding.bind(findChildViewById6);
                                i = R.id.groupUiConfig;
                                View findChildViewById7 = ViewBindings.findChildViewById(view, R.id.groupUiConfig);
                                if (findChildViewById7 != null) {
                                    SettingUiBinding bind7 = SettingUiBinding.bind(findChildViewById7);
                                    i = R.id.groupVibrate;
                                    View findChildViewById8 = ViewBindings.findChildViewById(view, R.id.groupVibrate);
                                    if (findChildViewById8 != null) {
                                        SettingVibrateBinding bind8 = SettingVibrateBinding.bind(findChildViewById8);
                                        i = R.id.spaceStatusBar;
                                        Space space = (Space) ViewBindings.findChildViewById(view, R.id.spaceStatusBar);
                                        if (space != null) {
                                            i = R.id.textView;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                                            if (textView != null) {
                                                i = R.id.tvAppVer;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAppVer);
                                                if (textView2 != null) {
                                                    // The root is cast to LinearLayout only here, after
                                                    // every child was found. A root of another type
                                                    // therefore fails with ClassCastException, not with
                                                    // the missing-view message.
                                                    return new ActivityDrawermenuBinding((LinearLayout) view, bind, bind2, bind3, bind4, bind5, bind6, bind7, bind8, space, textView, textView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
