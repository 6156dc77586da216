package com.obmetra.compet.utils.commonutils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Decides, for a touch-down, whether the soft keyboard of the focused view should be hidden:
 * true when the touch falls outside the input that has the focus.
 */
public class HideInputUtil {

    /** The focused view is an EditText and the touch is outside it. */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        return v instanceof EditText && !isTouchInside(v, event);
    }

    /**
     * The focused view is an EditText and the touch is outside the bar that holds it (its
     * parent), so a tap on a button beside the input keeps the keyboard up.
     */
    public static boolean isShouldHideInput2(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        View bar = v.getParent() instanceof View ? (View) v.getParent() : v;
        return !isTouchInside(bar, event);
    }

    /**
     * The focused view is any text editor, an EditText or a web-based rich-text editor, and the
     * touch is outside it.
     */
    public static boolean isShouldHideInput3(View v, MotionEvent event) {
        return v != null && (v instanceof EditText || v.onCheckIsTextEditor()) && !isTouchInside(v, event);
    }

    private static boolean isTouchInside(View v, MotionEvent event) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        float x = event.getRawX(), y = event.getRawY();
        return x >= location[0] && x <= location[0] + v.getWidth()
                && y >= location[1] && y <= location[1] + v.getHeight();
    }
}
