package com.obmetra.compet.utils.commonutils;

import android.os.Handler;
import android.os.Looper;

/**
 * One shared Handler on the main thread.
 */
public class HandlerUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }
}
