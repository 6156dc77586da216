/*
 * Counts started activities and resumed chat screens through activity lifecycle callbacks, so any
 * code can ask whether the app is visible and whether a chat page is in front. A single static
 * instance holds both counters. register must be called once with the Application before the
 * static queries can report anything but false. Start and stop move the foreground count, while
 * resume and pause move the chat count only for screens that isChatActivity accepts.
 */
package com.obmetra.compet.im;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 跟踪应用前后台状态，以及当前是否停留在聊天页。
 */
public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static final AppForegroundTracker INSTANCE = new AppForegroundTracker();

    /**
     * Incremented on every start and decremented on every stop; a positive value means at least
     * one activity is visible.
     */
    private final AtomicInteger startedActivityCount = new AtomicInteger(0);

    /**
     * Counts resumed chat screens, so it drops as soon as a chat screen is paused, even while that
     * screen is still visible.
     */
    private final AtomicInteger chatActivityCount = new AtomicInteger(0);

    private AppForegroundTracker() {
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static boolean isInForeground() {
        return INSTANCE.startedActivityCount.get() > 0;
    }

    /**
     * 当前是否处于腾讯 TUIChat 群聊页（或赛客单聊页面）。
     */
    public static boolean isOnChatPage() {
        return INSTANCE.chatActivityCount.get() > 0;
    }

    private static boolean isChatActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity instanceof SaikrC2CChatActivity) {
            return true;
        }
        // Matched by exact simple class name, so a subclass with a different name is not treated
        // as a chat page.
        String name = activity.getClass().getSimpleName();
        return "TUIGroupChatActivity".equals(name);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount.incrementAndGet();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (isChatActivity(activity)) {
            chatActivityCount.incrementAndGet();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (isChatActivity(activity)) {
            chatActivityCount.decrementAndGet();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped back to zero if a stop arrives without a matching start, for example for an
        // activity started before register was called.
        int n = startedActivityCount.decrementAndGet();
        if (n < 0) {
            startedActivityCount.set(0);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
