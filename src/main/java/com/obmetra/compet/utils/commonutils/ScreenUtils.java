package com.obmetra.compet.utils.commonutils;

import android.content.Context;
import android.content.res.Configuration;

import com.obmetra.compet.recyclerview.util.DisplayUtils;

/**
 * Screen metrics: width, status bar height, tablet check and unit conversions.
 */
public class ScreenUtils {

    /** Screen width in pixels. */
    public static int getWidth(Context context) {
        return DisplayUtils.getScreenWidthPixels(context);
    }

    /** Height of the system status bar in pixels, 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Same as getStatusBarHeight. */
    public static int getStatusHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /** True on a tablet: a screen of the large size class or bigger. */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int dip2px(Context context, int dp) {
        return DisplayUtils.dip2px(context, dp);
    }

    public static int sp2px(Context context, int sp) {
        return DisplayUtils.sp2px(context, sp);
    }
}
