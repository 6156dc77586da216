package com.obmetra.compet.utils.commonutils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.im.IMConfig;

/**
 * 切换接口环境（正式 / 测试）。
 *
 * <p>The choice is kept in its own preferences, so a logout does not reset it. When the system
 * property {@link ApiConstants#HOST_PROPERTY} is set (a base URL such as
 * http://127.0.0.1:8080/), every base URL points at that server, whichever environment is chosen.</p>
 */
public class EnvSwitcher {

    private static final String PREF = "envpref";
    private static final String KEY_TEST_ENV = "isTestEnv";

    private static final String PROD_API_URL = "https://api.example/";
    private static final String PROD_EDU_URL = "https://edu.platform.example/";
    private static final String TEST_API_URL = "https://test.api.example/";
    private static final String TEST_EDU_URL = "https://test.edu.platform.example/";

    /** Sets the base URLs for the stored environment; called first in SKApp.onCreate. */
    public static void apply(Context context) {
        String host = System.getProperty(ApiConstants.HOST_PROPERTY);
        if (!TextUtils.isEmpty(host)) {
            host = host.endsWith("/") ? host : host + "/";
            pointAt(host, host);
        } else if (isTestEnv(context)) {
            pointAt(TEST_API_URL, TEST_EDU_URL);
        } else {
            pointAt(PROD_API_URL, PROD_EDU_URL);
        }
    }

    private static void pointAt(String api, String edu) {
        ApiConstants.BASE_API_URL = api;
        ApiConstants.BASE_APIV4_URL = api;
        ApiConstants.BASE_EDU_URL = edu;
        ApiConstants.BASE_API_ACTIVE_ORDER_URL = api + "active/order/";
        ApiConstants.BASE_API_SHARE_URL = api + "book/";
        ApiConstants.BASE_API_SHORT_VIDEO_SHARE_URL = api + "video/";
        ApiConstants.BASE_EDU_SHARE_URL = edu + "course/";
        IMConfig.IM_REST_BASE_URL = api.substring(0, api.length() - 1);
    }

    /** Only debug builds offer the switch. */
    public static boolean canSwitchEnv() {
        return ApiConstants.IS_DEBUG;
    }

    public static boolean isTestEnv(Context context) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getBoolean(KEY_TEST_ENV, false);
    }

    public static void setTestEnv(Context context, boolean testEnv) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().putBoolean(KEY_TEST_ENV, testEnv).commit();
    }

    public static String currentEnvLabel(Context context) {
        return isTestEnv(context) ? "测试" : "正式";
    }

    /** Starts the launcher screen in a new task and ends this process, so apply runs again. */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
