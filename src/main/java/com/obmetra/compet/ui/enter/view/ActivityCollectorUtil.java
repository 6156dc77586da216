package com.obmetra.compet.ui.enter.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens (BaseActivity adds each one on create and removes it on destroy), so
 * that all of them can be closed at once, as after a logout.
 */
public class ActivityCollectorUtil {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
