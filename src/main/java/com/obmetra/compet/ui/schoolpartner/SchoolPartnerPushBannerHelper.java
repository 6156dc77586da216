/*
 * Shows a banner while the app's system notifications are off and, on Android 13 and later, can
 * ask once for the POST_NOTIFICATIONS permission. bind sets the banner's visibility and a click
 * handler that either calls the caller's listener or opens the app's notification settings.
 * requestNotificationPermissionIfNeeded goes through a chain of early returns: old SDK,
 * notifications already on, no usable Activity, permission granted, or already asked. Only if none
 * of these applies does it record the request in a static flag and in SharedPreferences and then
 * show the system dialog. Later calls in this process, or after a restart, therefore return
 * without asking while the stored flag remains.
 */
package com.obmetra.compet.ui.schoolpartner;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;

/**
 * 推送未开启横幅：显隐判断 + 未开启时弹系统通知权限授权框（最多请求一次）。
 */
public final class SchoolPartnerPushBannerHelper {

    /**
     * Request code given to requestPermissions. The host Activity receives the result in
     * onRequestPermissionsResult under this code.
     */
    public static final int REQUEST_NOTIFICATION_PERMISSION = 9021;

    private static final String PREF_NAME = "school_partner_push_pref";
    private static final String KEY_NOTIFICATION_PERMISSION_ASKED = "notification_permission_asked";

    /**
     * Process-lifetime copy of the stored flag, so that after a request the check answers without
     * reading preferences.
     */
    private static boolean sAskedThisProcess;

    private SchoolPartnerPushBannerHelper() {
    }

    public static void bind(View banner, View.OnClickListener onTitleClick) {
        if (banner == null) {
            return;
        }
        refreshVisibility(banner);
        // A listener from the caller fully replaces the settings shortcut. The banner's visibility
        // is not refreshed on click.
        banner.setOnClickListener(v -> {
            if (onTitleClick != null) {
                onTitleClick.onClick(v);
                return;
            }
            PermissionDialogUtil.goToAppSettingNotice(v.getContext());
        });
    }

    /**
     * 根据系统通知开关显示/隐藏横幅。
     */
    public static void refreshVisibility(View banner) {
        if (banner == null) {
            return;
        }
        // Visibility changes only when this runs, so it must be called again after the user may
        // have changed the setting outside the app.
        banner.setVisibility(areNotificationsEnabled(banner.getContext()) ? View.GONE : View.VISIBLE);
    }

    public static boolean areNotificationsEnabled(Context context) {
        if (context == null) {
            // A null context counts as enabled, which hides the banner and makes the permission
            // request return early.
            return true;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Android 13+ 且未开启通知时弹出系统通知授权框。
     */
    public static void requestNotificationPermissionIfNeeded(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (areNotificationsEnabled(context)) {
            return;
        }

        // requestPermissions needs an Activity, so a non-Activity context falls back to
        // SKApp.activity. If that is missing, finishing or destroyed, nothing is asked.
        Activity activity = context instanceof Activity ? (Activity) context : SKApp.activity;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // If the permission is already granted, no dialog is requested even though notifications
        // are reported off.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (hasAskedNotificationPermission(activity)) {
            return;
        }

        // The flag is set before the dialog is shown, so a repeat call while the dialog is open
        // returns at the check above.
        markNotificationPermissionAsked(activity);
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.POST_NOTIFICATIONS},
                REQUEST_NOTIFICATION_PERMISSION
        );
    }

    private static boolean hasAskedNotificationPermission(Context context) {
        if (sAskedThisProcess) {
            return true;
        }
        return context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_NOTIFICATION_PERMISSION_ASKED, false);
    }

    private static void markNotificationPermissionAsked(Context context) {
        sAskedThisProcess = true;
        context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_NOTIFICATION_PERMISSION_ASKED, true)
                .apply();
    }
}
