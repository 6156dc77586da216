// Stand-in for Tencent's TUIKit core module (com.tencent.qcloud.tuicore, a source module not served by any registry).
// Routes between the chat pages and the app: screens by name (TUIRouter), services by name, events by key and sub-key.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUICore {
    private static final String TAG = "TUICore";
    private static final Map<String, ITUIService> SERVICES = new HashMap<>();
    private static final Map<String, List<ITUINotification>> EVENTS = new HashMap<>();

    /** Starts the declared activity of that simple name with the param as extras; false when none is declared. */
    public static boolean startActivity(String activityName, Bundle param) {
        Context context = TUIRouter.getContext();
        String className = context == null ? null : TUIRouter.findActivity(context, activityName);
        if (className == null) {
            Log.e(TAG, "no activity named " + activityName);
            return false;
        }
        Intent intent = new Intent().setClassName(context, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) {
            intent.putExtras(param);
        }
        context.startActivity(intent);
        return true;
    }

    public static synchronized void registerService(String serviceName, ITUIService service) {
        SERVICES.put(serviceName, service);
    }

    /** Calls a registered service; null when none is registered under the name. */
    public static Object callService(String serviceName, String method, Map<String, Object> param, TUIServiceCallback callback) {
        ITUIService service;
        synchronized (TUICore.class) {
            service = SERVICES.get(serviceName);
        }
        return service == null ? null : service.onCall(method, param, callback);
    }

    public static synchronized void registerEvent(String key, String subKey, ITUINotification notification) {
        String id = key + "\u0000" + subKey;
        List<ITUINotification> list = EVENTS.get(id);
        if (list == null) {
            list = new ArrayList<>();
            EVENTS.put(id, list);
        }
        if (!list.contains(notification)) {
            list.add(notification);
        }
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list;
        synchronized (TUICore.class) {
            List<ITUINotification> registered = EVENTS.get(key + "\u0000" + subKey);
            list = registered == null ? new ArrayList<>() : new ArrayList<>(registered);
        }
        for (ITUINotification notification : list) {
            notification.onNotifyEvent(key, subKey, param);
        }
    }
}
