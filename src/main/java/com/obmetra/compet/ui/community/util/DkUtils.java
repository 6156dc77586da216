package com.obmetra.compet.ui.community.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Helpers around the shared video view of the short-video pages.
 */
public class DkUtils {

    /** Takes the view out of the page it was added to, so it can be added to another. */
    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
