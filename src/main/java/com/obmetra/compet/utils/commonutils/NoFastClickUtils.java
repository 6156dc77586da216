package com.obmetra.compet.utils.commonutils;

import android.os.SystemClock;

/**
 * Guards click handlers against repeated taps: isFastClick is true when the previous accepted
 * click came less than the given time ago (1 second by default). Only accepted clicks count as
 * the previous one.
 */
public class NoFastClickUtils {

    private static final int DEFAULT_INTERVAL = 1000;
    /** Time of the last accepted click, 0 before the first one. */
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(int intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
