/*
 * Collects the views of the activity_main layout, whose root is a DrawerLayout, into a holder of
 * typed fields. inflate builds the tree from the layout and passes the root to bind. bind checks
 * eight required children in a fixed order and constructs the holder only when all of them are
 * present. If one is missing, bind throws, naming the first absent ID.
 */
package com.velvilio.emulkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvilio.emulkeyboard.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Points to the same DrawerLayout object as rootView, because bind passes the root view for
     * both.
     */
    public final DrawerLayout activityDrawerLayout;
    public final Button btnMaskInfo;
    public final FrameLayout container;
    public final ImageView ivBackground;
    public final FrameLayout layoutMask;
    public final FrameLayout menuFrame;
    private final DrawerLayout rootView;
    public final Space spaceStatusBar;
    public final Toolbar tbMain;
    public final TextView tvAppVersion;

    private ActivityMainBinding(DrawerLayout drawerLayout, DrawerLayout drawerLayout2, Button button, FrameLayout frameLayout, ImageView imageView, FrameLayout frameLayout2, FrameLayout frameLayout3, Space space, Toolbar toolbar, TextView textView) {
        this.rootView = drawerLayout;
        this.activityDrawerLayout = drawerLayout2;
        this.btnMaskInfo = button;
        this.container = frameLayout;
        this.ivBackground = imageView;
        this.layoutMask = frameLayout2;
        this.menuFrame = frameLayout3;
        this.spaceStatusBar = space;
        this.tbMain = toolbar;
        this.tvAppVersion = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached, then attaches to viewGroup only when z is true; in that case viewGroup
     * must be non-null.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityMainBinding bind(View view) {
        int i;
        // The root is cast before any lookup, so a root that is not a DrawerLayout throws
        // ClassCastException before any child is checked.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        // Each lookup returns null when no child with that ID is found, and the nesting stops at
        // the first such null.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnMaskInfo);
        if (button != null) {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
            if (frameLayout != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBackground);
                if (imageView != null) {
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutMask);
                    if (frameLayout2 != null) {
                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.menuFrame);
                        if (frameLayout3 != null) {
                            Space space = (Space) ViewBindings.findChildViewById(view, R.id.spaceStatusBar);
                            if (space != null) {
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.tbMain);
                                if (toolbar != null) {
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAppVersion);
                                    if (textView != null) {
                                        return new ActivityMainBinding((DrawerLayout) view, drawerLayout, button, frameLayout, imageView, frameLayout2, frameLayout3, space, toolbar, textView);
                                    }
                                    // Here i is set only on the branch that failed, after the
                                    // lookup, so each else records the ID that came back null. For
                                    // example, a missing toolbar leaves i as R.id.tbMain.
                                    i = R.id.tvAppVersion;
                                } else {
                                    i = R.id.tbMain;
                                }
                            } else {
                                i = R.id.spaceStatusBar;
                            }
                        } else {
                            i = R.id.menuFrame;
                        }
                    } else {
                        i = R.id.layoutMask;
                    }
                } else {
                    i = R.id.ivBackground;
                }
            } else {
                i = R.id.container;
            }
        } else {
            i = R.id.btnMaskInfo;
        }
        // Reached from every failing branch; the resource name of the recorded ID goes into the
        // exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
