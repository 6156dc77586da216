package com.obmetra.compet.utils.commonutils;

import android.os.Looper;

/**
 * Runs work on the main thread: at once when already there, else posted to the main looper.
 */
public class ThreadSwitch {

    public interface SwitchListener {
        void run();
    }

    public static void switch2MainThread(final SwitchListener listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.run();
        } else {
            HandlerUtils.getMainHandler().post(listener::run);
        }
    }
}
