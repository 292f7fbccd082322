/*
 * Static one-line wrappers that forward each call to the view, editor or accessibility object
 * passed as the first argument, returning whatever the callee returns. The class keeps no state,
 * so the methods can be called in any order.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Map;

/**
 * Utility class for new model API accessor/mutator methods.
 */
public final class ApiModelHelper {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        // The array reference itself is stored, not a copy, so later changes to strArr show
        // through editorInfo.
        editorInfo.contentMimeTypes = strArr;
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map map) {
        // The map is handed to the platform constructor as is; no checks are added here.
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static Drawable getForeground(AppBarLayout appBarLayout) {
        return appBarLayout.getForeground();
    }

    public static void setOutlineAmbientShadowColor(BottomAppBar bottomAppBar, int i) {
        // The color int is passed through without conversion.
        bottomAppBar.setOutlineAmbientShadowColor(i);
    }

    public static void setOutlineSpotShadowColor(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineSpotShadowColor(i);
    }

    public static void setKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    public static void saveAttributeDataForStyleable(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        // Arguments keep the View method's order, so i and i2 are the default style attribute and
        // default style resource.
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    public static void saveAttributeDataForStyleable(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        // Same pass-through as the RecyclerView overload, resolved by the first parameter's type.
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }
}
