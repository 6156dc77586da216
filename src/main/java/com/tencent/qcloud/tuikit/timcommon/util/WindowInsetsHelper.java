/*
 * Works out how much bottom space a layout should reserve by taking the largest bottom value among
 * several window inset types. The View overload passes the view's root window insets to the insets
 * overload and, when that yields 0, reads the platform navigation bar height dimension instead.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * WindowInsetsCompat 底边距工具。
 */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    /**
     * 取“稳定底边距”：从 systemBars/navigationBars/displayCutout/tappableElement/mandatorySystemGestures
     * 中取最大值。
     *
     */
    public static int getStableBottomInset(@Nullable WindowInsetsCompat insets) {
        // Null insets, for example from a view that is not attached, give 0, which makes the View
        // overload use its fallback.
        if (insets == null) {
            return 0;
        }
        int bottom;
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        bottom = systemBars.bottom;
        Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        // Overlapping areas are combined with max, not added: a navigation bar of 63 and gestures
        // of 84 give 84, not 147.
        bottom = Math.max(bottom, navBars.bottom);
        Insets cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        bottom = Math.max(bottom, cutout.bottom);
        Insets tappable = insets.getInsets(WindowInsetsCompat.Type.tappableElement());
        bottom = Math.max(bottom, tappable.bottom);
        Insets mandatoryGestures = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        bottom = Math.max(bottom, mandatoryGestures.bottom);
        return bottom;
    }

    /**
     * 取稳定底边距，若 insets 不可用则使用系统导航栏高度资源。
     *
     * @param view         任意视图，用于取 insets 和资源
     */
    public static int getStableBottomInset(@NonNull View view) {
        int insetsBottom = getStableBottomInset(ViewCompat.getRootWindowInsets(view));
        // Any result of 0 falls through, including a real zero inset, so this path then returns
        // the resource height.
        if (insetsBottom > 0) {
            return insetsBottom;
        }
        return getNavigationBarHeightResource(view.getContext());
    }

    private static int getNavigationBarHeightResource(Context context) {
        // Looks up the framework dimension by name at run time; an id of 0 means it is not
        // defined, and the method returns 0.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
