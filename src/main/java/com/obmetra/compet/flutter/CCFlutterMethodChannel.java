/*
 * Dispatches Flutter method calls by name to native actions and answers each one through the
 * Result callback. handle is the single entry point: it switches on the method name and answers
 * session requests from CCFlutterSessionProvider. It hands route, URL, native-page and paging
 * calls to private helpers, which check the arguments and reply with success or a named error. The
 * embedded and fullScreenHost flags, together with the optional EmbedHost, decide whether routes
 * open and close inside a host or as separate activities. Result and EmbedHost keep this logic
 * free of Flutter plugin types, and callers adapt to them.
 */
package com.obmetra.compet.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * MethodChannel: com.saikr.m.channel
 */
public final class CCFlutterMethodChannel {

    public static final String CHANNEL_NAME = "com.saikr.m.channel";

    public static final String GET_SESSION_CONFIG = "getSessionConfig";
    public static final String OPEN_ROUTE = "openRoute";
    public static final String OPEN_NATIVE_PAGE = "openNativePage";
    public static final String OPEN_URL = "openUrl";
    public static final String CLOSE_ROUTE = "closeRoute";
    public static final String SET_PARENT_PAGING_ENABLED = "setParentPagingEnabled";
    public static final String ON_TAP_AD_FLOATING_WINDOW = "onTapAdFloatingWindow";
    public static final String LOGOUT = "logout";
    public static final String SESSION_EXPIRED = "sessionExpired";

    private CCFlutterMethodChannel() {
    }

    /**
     * Reply sink for a single call; each path through handle answers through one of these methods.
     */
    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }

    /**
     * Host-side callbacks used when Flutter runs inside a native host: paging toggles come from
     * setParentPagingEnabled, and full-screen routes come from openRoute and closeRoute.
     */
    public interface EmbedHost {
        void setParentPagingEnabled(boolean enabled);

        void openFullScreenRoute(String routeName, Map<String, Object> args);

        void closeFullScreenRoute();
    }

    public static void handle(
            Context appContext,
            Activity activity,
            EmbedHost embedHost,
            boolean embedded,
            boolean fullScreenHost,
            String method,
            Object arguments,
            Result result
    ) {
        // A missing method name is treated the same as an unknown one.
        if (method == null) {
            result.notImplemented();
            return;
        }

        switch (method) {
            case GET_SESSION_CONFIG:
                result.success(CCFlutterSessionProvider.make(embedded, fullScreenHost));
                return;
            // Both are acknowledged with null, and no native work is done for them here.
            case LOGOUT:
            case SESSION_EXPIRED:
                result.success(null);
                return;
            case ON_TAP_AD_FLOATING_WINDOW:
                result.success(null);
                return;
            case SET_PARENT_PAGING_ENABLED:
                handleSetParentPagingEnabled(embedHost, embedded, arguments, result);
                return;
            case OPEN_ROUTE:
                handleOpenRoute(activity, embedHost, embedded, arguments, result);
                return;
            case OPEN_NATIVE_PAGE:
                handleOpenNativePage(appContext, arguments, result);
                return;
            case OPEN_URL:
                handleOpenUrl(activity, arguments, result);
                return;
            case CLOSE_ROUTE:
                // Outside a full-screen host the call does nothing but still reports success. With
                // a host, the host closes the route; without one, the activity itself is finished.
                if (fullScreenHost) {
                    if (embedHost != null) {
                        embedHost.closeFullScreenRoute();
                        if (appContext != null) CCFlutterEngines.closeFullscreen(appContext);
                    } else if (activity != null) {
                        // Taken before finish so that closeFullscreen gets the application context
                        // rather than the finishing activity.
                        Context context = activity.getApplicationContext();
                        activity.finish();
                        CCFlutterEngines.closeFullscreen(context);
                    }
                }
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }

    @SuppressWarnings("unchecked")
    private static void handleOpenRoute(Activity activity, EmbedHost embedHost, boolean embedded, Object arguments, Result result) {
        if (!(arguments instanceof Map)) {
            result.error("InvalidRoute", "openRoute requires a Map", null);
            return;
        }
        Map<Object, Object> map = (Map<Object, Object>) arguments;
        Object nameValue = map.get("name");
        if (!(nameValue instanceof String) || TextUtils.isEmpty((String) nameValue)) {
            result.error("InvalidRoute", "openRoute requires non-empty name", null);
            return;
        }
        Object argsValue = map.get("args");
        // args is optional: any non-Map value, including a missing key, becomes null. Its keys are
        // cast rather than checked, so non-String keys pass through.
        Map<String, Object> args = argsValue instanceof Map
                ? (Map<String, Object>) argsValue
                : null;

        // When embedded with a host, the route opens inside the host; otherwise a new
        // CCFlutterBaoyanActivity is started. With neither a host nor an activity, nothing opens,
        // yet success is still reported.
        if (embedded && embedHost != null) {
            embedHost.openFullScreenRoute((String) nameValue, args);
        } else if (activity != null) {
            Intent intent = CCFlutterBaoyanActivity.createIntent(activity, (String) nameValue, args);
            activity.startActivity(intent);
        }
        result.success(null);
    }

    @SuppressWarnings("unchecked")
    private static void handleSetParentPagingEnabled(EmbedHost embedHost, boolean embedded, Object arguments, Result result) {
        // Without an embedded host the call is a no-op that still succeeds.
        if (embedded && embedHost != null) {
            // Defaults to true: {"enabled": false} disables paging, while a missing key, a
            // non-Boolean value or non-Map arguments enable it.
            boolean enabled = true;
            if (arguments instanceof Map) {
                Object value = ((Map<Object, Object>) arguments).get("enabled");
                if (value instanceof Boolean) enabled = (Boolean) value;
            }
            embedHost.setParentPagingEnabled(enabled);
            result.success(null);
        } else {
            result.success(null);
        }
    }

    @SuppressWarnings("unchecked")
    private static void handleOpenUrl(Activity activity, Object arguments, Result result) {
        if (activity == null) {
            result.error("NoActivity", "Activity is required to open url", null);
            return;
        }
        String url = readUrlArg(arguments);
        // A blank string such as "  " trims to empty and is rejected here, as is a null from
        // readUrlArg.
        if (TextUtils.isEmpty(url)) {
            result.error("InvalidUrl", "openUrl requires non-empty url", null);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            result.success(null);
        } catch (Exception e) {
            result.error("OpenUrlFailed", e.getMessage(), null);
        }
    }

    @SuppressWarnings("unchecked")
    private static String readUrlArg(Object arguments) {
        if (arguments instanceof Map) {
            Object value = ((Map<Object, Object>) arguments).get("url");
            return value instanceof String ? ((String) value).trim() : null;
        }
        return arguments instanceof String ? ((String) arguments).trim() : null;
    }

    @SuppressWarnings("unchecked")
    private static void handleOpenNativePage(Context context, Object arguments, Result result) {
        // Only the Map shape is checked here; the router silently ignores unknown pages or missing
        // ids, so success is reported either way.
        if (!(arguments instanceof Map)) {
            result.error("InvalidNativePage", "openNativePage requires a Map", null);
            return;
        }
        CCFlutterNativeRouter.open(context, (Map<String, Object>) arguments);
        result.success(null);
    }

    public static void pushInitConfig(Object channel, boolean embedded, boolean fullScreenHost) {
    }
}
