/*
 * Registers the device's vendor push token with the Tencent IM offline push manager while the user
 * is logged in and allows push. It clears that registration when push is switched off, reports
 * foreground and background transitions, and turns a tapped notification's ext payload into a chat
 * to open. Registration runs through tryApplyPushToken, which picks a business ID by device brand,
 * reads the vendor token by reflection and calls setOfflinePushConfig. A missing token or a
 * failure feeds a main-thread retry chain with growing delays. Static fields, shared by every
 * entry point, track whether a token is registered, the newest token seen, whether an apply is
 * running and which retry is queued.
 */
package com.obmetra.compet.im;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.qcloud.tuicore.push.OfflinePushExtBusinessInfo;
import com.tencent.qcloud.tuicore.push.OfflinePushExtInfo;
import com.tencent.qcloud.tuicore.util.TUIBuild;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class IMOfflinePushHelper {

    private static final String TAG = "IMOfflinePush";
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Delays before successive retries, indexed by tokenRetryIndex. After a first failed attempt
     * the waits are 1 s, 3 s, 8 s and then 20 s. When the retry after those four also fails, the
     * index has reached 4 and retrying stops.
     */
    private static final long[] TOKEN_RETRY_DELAYS_MS = {1000L, 3000L, 8000L, 20000L};
    /**
     * A single daemon thread for the Huawei/Honor token path. Those reflective calls run one at a
     * time off the caller's thread and do not keep the process alive.
     */
    private static final ExecutorService HW_TOKEN_EXECUTOR =
            Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "im-hw-push-token");
                t.setDaemon(true);
                return t;
            });

    /**
     * Set only after setOfflinePushConfig succeeds with a real token; cleared by a failed apply
     * and by unregister.
     */
    private static volatile boolean pushRegistered;
    /**
     * The token that last registered successfully, compared with newly found tokens to skip
     * redundant applies.
     */
    private static volatile String registeredToken;
    /**
     * The newest vendor token known, whether pushed in by onVendorTokenUpdated or read during an
     * apply. While registered, finishApply starts another apply when this differs from
     * registeredToken.
     */
    private static volatile String pendingVendorToken;
    /**
     * Prevents overlapping applies: claimed by the compareAndSet in tryApplyPushToken and released
     * by finishApply or unregister.
     */
    private static final AtomicBoolean applyInFlight = new AtomicBoolean(false);
    /**
     * Position in TOKEN_RETRY_DELAYS_MS; setting it to the array length disables further retries.
     */
    private static int tokenRetryIndex;
    /**
     * The delayed retry posted on MAIN, or null when none is queued; registerAfterIMLogin treats a
     * non-null value as a retry already on the way.
     */
    private static Runnable pendingRetryRunnable;

    private IMOfflinePushHelper() {
    }

    public static void initClickListener(Context appContext) {
    }

    /**
     * 厂商 SDK 异步下发 token 时调用
     */
    public static void onVendorTokenUpdated(String vendorToken) {
        if (TextUtils.isEmpty(vendorToken)) {
            return;
        }
        // The token is stored even when no apply follows, so a later registration can use it and
        // finishApply can see it is newer than the registered one.
        pendingVendorToken = vendorToken;
        // Nothing to do when this exact token is already registered.
        if (pushRegistered && TextUtils.equals(vendorToken, registeredToken)) {
            return;
        }
        Context context = SKApp.getInstance();
        if (context != null && LoginUtil.isLogin() && LoginUtil.getCanPush()) {
            // A fresh token restarts the retry sequence from the 1 s delay and drops any retry
            // already waiting.
            cancelTokenRetries();
            tokenRetryIndex = 0;
            tryApplyPushToken(context.getApplicationContext());
        }
    }

    /**
     * Starts a registration unless push is disabled, the current token is already registered with
     * no different one pending, an apply is running, or a retry is queued; in each of those cases
     * it returns without doing anything.
     */
    public static void registerAfterIMLogin(Context context) {
        if (context == null) {
            return;
        }
        if (!LoginUtil.getCanPush()) {
            LogcatUtil.d(TAG, "register skipped: canPush=false");
            return;
        }
        // Skips only when a registered token exists and no different token is pending; for
        // example, registered A with pending B falls through and re-registers.
        if (pushRegistered && !TextUtils.isEmpty(registeredToken)
                && (TextUtils.isEmpty(pendingVendorToken) || TextUtils.equals(pendingVendorToken, registeredToken))) {
            LogcatUtil.d(TAG, "register skipped: already registered");
            return;
        }
        if (applyInFlight.get()) {
            LogcatUtil.d(TAG, "register skipped: apply in flight");
            return;
        }
        if (pendingRetryRunnable != null) {
            LogcatUtil.d(TAG, "register skipped: retry scheduled");
            return;
        }
        // Once registered, the index stays at the array length set on success, so a failed
        // re-registration does not start a new retry sequence.
        if (!pushRegistered) {
            tokenRetryIndex = 0;
        }
        tryApplyPushToken(context.getApplicationContext());
    }

    /**
     * 关闭“接收消息通知”后调用：清除离线推送 token 并取消重试
     */
    public static void unregister() {
        cancelTokenRetries();
        // With the index at the array length, scheduleTokenRetry returns at once until a new token
        // or a fresh registration resets it.
        tokenRetryIndex = TOKEN_RETRY_DELAYS_MS.length;
        registeredToken = null;
        // Released so a later registration is not blocked by an apply that was running when push
        // was switched off.
        applyInFlight.set(false);
        try {
            // A business ID of 0 with an empty token clears the config; pushRegistered is reset on
            // success, error and exception alike.
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(
                    new V2TIMOfflinePushConfig(0L, ""),
                    new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            pushRegistered = false;
                            LogcatUtil.d(TAG, "clear OfflinePushConfig success");
                        }

                        @Override
                        public void onError(int code, String desc) {
                            pushRegistered = false;
                            LogcatUtil.d(TAG, "clear OfflinePushConfig fail code=" + code + " desc=" + desc);
                        }
                    });
        } catch (Throwable e) {
            pushRegistered = false;
            LogcatUtil.d(TAG, "clear OfflinePushConfig exception: " + e.getMessage());
        }
    }

    /**
     * 根据用户「接收消息通知」开关同步 IM 离线推送 token。
     */
    public static void syncWithUserPushPreference() {
        // Turning push off always unregisters, even when logged out; turning it on registers only
        // while logged in.
        if (!LoginUtil.getCanPush()) {
            unregister();
            return;
        }
        if (LoginUtil.isLogin()) {
            SKApp app = SKApp.getInstance();
            if (app != null) {
                registerAfterIMLogin(app);
            }
        }
    }

    /**
     * 应用切到后台：通知 SDK 并设置当前未读总数。
     */
    public static void notifyAppBackground(int unreadCount) {
        if (!LoginUtil.isLogin()) {
            LogcatUtil.d(TAG, "doBackground skipped: not login");
            return;
        }
        try {
            // Negative counts are clamped, so -3 is reported as 0.
            final int safe = Math.max(0, unreadCount);
            V2TIMManager.getOfflinePushManager().doBackground(safe, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogcatUtil.d(TAG, "doBackground success unread=" + safe);
                }

                @Override
                public void onError(int code, String desc) {
                    LogcatUtil.d(TAG, "doBackground fail code=" + code + " desc=" + desc);
                }
            });
        } catch (Throwable e) {
            LogcatUtil.d(TAG, "doBackground exception: " + e.getMessage());
        }
    }

    /**
     * 应用回到前台：通知 SDK。
     */
    public static void notifyAppForeground() {
        if (!LoginUtil.isLogin()) {
            return;
        }
        // Exceptions from the SDK are caught and logged, so this method does not throw.
        try {
            V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogcatUtil.d(TAG, "doForeground success");
                }

                @Override
                public void onError(int code, String desc) {
                    LogcatUtil.d(TAG, "doForeground fail code=" + code + " desc=" + desc);
                }
            });
        } catch (Throwable e) {
            LogcatUtil.d(TAG, "doForeground exception: " + e.getMessage());
        }
    }

    /**
     * 离线推送点击启动 Activity 时调用
     */
    public static boolean handleLaunchIntent(Intent intent) {
        // Returns true only when an ext payload was found and passed on to handleNotificationExt.
        if (intent == null) {
            return false;
        }
        String ext = intent.getStringExtra("ext");
        if (TextUtils.isEmpty(ext)) {
            ext = intent.getStringExtra("ext");
        }
        // Falls back to the raw extras value: a byte array is decoded with the platform default
        // charset and any other type is converted with String.valueOf.
        if (TextUtils.isEmpty(ext) && intent.getExtras() != null) {
            Object extObj = intent.getExtras().get("ext");
            if (extObj instanceof byte[]) {
                ext = new String((byte[]) extObj);
            } else if (extObj != null) {
                ext = String.valueOf(extObj);
            }
        }
        if (TextUtils.isEmpty(ext)) {
            return false;
        }
        // With the payload removed, handling the same Intent again finds nothing and returns
        // false.
        intent.removeExtra("ext");
        intent.removeExtra("ext");
        handleNotificationExt(ext);
        return true;
    }

    /**
     * Resolves a conversation ID from the payload and asks IMManager to open that chat; payloads
     * with no resolvable ID are only logged.
     */
    public static void handleNotificationExt(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return;
        }
        String conversationId = resolveConversationIdFromExt(ext);
        if (TextUtils.isEmpty(conversationId)) {
            LogcatUtil.d(TAG, "handleNotificationExt: no conversationId, ext=" + ext);
            return;
        }
        LogcatUtil.d(TAG, "open chat from offline push conversationId=" + conversationId);
        IMManager.getInstance().openChatFromConversationId(conversationId);
    }

    /**
     * Makes two parsing passes over the same string and returns the first conversation ID found,
     * or null. The Gson pass accepts only chatAction 1 with a non-empty sender. The JSONObject
     * pass reads entity.sender and then a top-level conversationID. A parse error in either pass
     * is logged and the method moves on.
     */
    static String resolveConversationIdFromExt(String ext) {
        try {
            OfflinePushExtInfo extInfo = GSON.fromJson(ext, OfflinePushExtInfo.class);
            if (extInfo != null && extInfo.getBusinessInfo() != null) {
                OfflinePushExtBusinessInfo businessInfo = extInfo.getBusinessInfo();
                int chatAction = businessInfo.getChatAction();
                if (chatAction == 1 && !TextUtils.isEmpty(businessInfo.getSenderId())) {
                    return buildConversationId(businessInfo.getChatType(), businessInfo.getSenderId());
                }
            }
        } catch (Exception e) {
            LogcatUtil.d(TAG, "parse OfflinePushExtInfo fail: " + e.getMessage());
        }

        try {
            JSONObject json = new JSONObject(ext);
            JSONObject entity = json.optJSONObject("entity");
            if (entity != null) {
                String sender = entity.optString("sender", "");
                // Both defaults are 1, so an entity holding only sender u1 resolves to c2c_u1.
                int chatType = entity.optInt("chatType", 1);
                int action = entity.optInt("action", 1);
                if (action == 1 && !TextUtils.isEmpty(sender)) {
                    return buildConversationId(chatType, sender);
                }
            }
            // An ID already starting with c2c_ or group_ is returned unchanged. A bare ID is
            // prefixed using conversationType: g1 with type 2 gives group_g1, and g1 with no type
            // gives c2c_g1.
            String conversationID = json.optString("conversationID", "");
            if (!TextUtils.isEmpty(conversationID)) {
                int conversationType = json.optInt("conversationType", 1);
                if (!conversationID.startsWith("c2c_") && !conversationID.startsWith("group_")) {
                    return buildConversationId(conversationType, conversationID);
                }
                return conversationID;
            }
        } catch (Exception e) {
            LogcatUtil.d(TAG, "parse ext JSON fail: " + e.getMessage());
        }

        return null;
    }

    /**
     * The only caller of applyTokenOnCurrentThread. It returns early when this brand has no
     * business ID; that case schedules no retry and leaves the in-flight flag untouched. Otherwise
     * it claims the flag and runs the apply.
     */
    private static void tryApplyPushToken(Context context) {
        final long businessID = resolveBusinessID();
        if (businessID <= 0) {
            LogcatUtil.d(TAG, "register skipped: IMConfig Android push businessID 未配置");
            return;
        }
        // compareAndSet lets one caller through; a concurrent call logs and returns, and
        // finishApply later picks up any newer token it carried.
        if (!applyInFlight.compareAndSet(false, true)) {
            LogcatUtil.d(TAG, "register skipped: apply in flight");
            return;
        }
        if (TUIBuild.isBrandHuawei() || TUIBuild.isBrandHonor()) {
            // The Huawei/Honor lookup calls getToken synchronously through reflection, so it runs
            // on the background executor instead of the caller's thread.
            HW_TOKEN_EXECUTOR.execute(() -> applyTokenOnCurrentThread(context, businessID));
        } else {
            applyTokenOnCurrentThread(context, businessID);
        }
    }

    /**
     * Each path calls finishApply, either directly or from the SDK callback, so the in-flight flag
     * is released after every attempt.
     */
    private static void applyTokenOnCurrentThread(Context context, long businessID) {
        try {
            String token = resolveVendorToken(context);
            // A missing token is handled like a failure: the flag is released and a retry is
            // scheduled through MAIN.
            if (TextUtils.isEmpty(token)) {
                finishApply(context);
                MAIN.post(() -> scheduleTokenRetry(context));
                return;
            }
            // The token matches the registered one, so nothing is sent and no retry is needed.
            if (pushRegistered && TextUtils.equals(token, registeredToken)) {
                pendingVendorToken = token;
                finishApply(context);
                LogcatUtil.d(TAG, "setOfflinePushConfig skipped: same token");
                return;
            }
            pendingVendorToken = token;
            V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(businessID, token);
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    pushRegistered = true;
                    registeredToken = token;
                    // Success moves the index to the end so no further retries are scheduled.
                    tokenRetryIndex = TOKEN_RETRY_DELAYS_MS.length;
                    finishApply(context);
                    LogcatUtil.d(TAG, "setOfflinePushConfig success businessID=" + businessID);
                }

                @Override
                public void onError(int code, String desc) {
                    pushRegistered = false;
                    finishApply(context);
                    LogcatUtil.d(TAG, "setOfflinePushConfig fail code=" + code + " desc=" + desc);
                    // Retry scheduling on this path goes through MAIN, so the retry state is
                    // updated on the main thread.
                    MAIN.post(() -> scheduleTokenRetry(context));
                }
            });
        } catch (Throwable e) {
            finishApply(context);
            LogcatUtil.d(TAG, "setOfflinePushConfig exception: " + e.getMessage());
            MAIN.post(() -> scheduleTokenRetry(context));
        }
    }

    /**
     * Releases the in-flight flag and, while registered, posts another apply if a different token
     * arrived meanwhile. Example: A is registered and a re-check is running when
     * onVendorTokenUpdated(B) is rejected by compareAndSet; here B differs from A, so B gets
     * applied. When not registered, recovery is left to scheduleTokenRetry.
     */
    private static void finishApply(Context context) {
        applyInFlight.set(false);
        if (context != null && LoginUtil.isLogin() && LoginUtil.getCanPush() && pushRegistered
                && !TextUtils.isEmpty(pendingVendorToken)
                && !TextUtils.equals(pendingVendorToken, registeredToken)) {
            MAIN.post(() -> tryApplyPushToken(context));
        }
    }

    /**
     * Removes the queued retry from MAIN and clears the marker, so registerAfterIMLogin no longer
     * sees a retry pending.
     */
    private static void cancelTokenRetries() {
        if (pendingRetryRunnable != null) {
            MAIN.removeCallbacks(pendingRetryRunnable);
            pendingRetryRunnable = null;
        }
    }

    private static void scheduleTokenRetry(Context context) {
        if (tokenRetryIndex >= TOKEN_RETRY_DELAYS_MS.length) {
            LogcatUtil.d(TAG, "vendor token unavailable after retries");
            return;
        }
        // Any earlier queued retry is removed, so at most one is pending.
        cancelTokenRetries();
        long delay = TOKEN_RETRY_DELAYS_MS[tokenRetryIndex++];
        pendingRetryRunnable = () -> {
            // Cleared before running so later checks see no pending retry; login and push
            // permission are re-checked because either may have changed during the delay.
            pendingRetryRunnable = null;
            if (LoginUtil.isLogin() && LoginUtil.getCanPush()) {
                tryApplyPushToken(context);
            }
        };
        MAIN.postDelayed(pendingRetryRunnable, delay);
    }

    /**
     * Maps the device brand to a fixed business ID; Meizu and unlisted brands get 0, which makes
     * tryApplyPushToken skip registration.
     */
    private static long resolveBusinessID() {
        if (TUIBuild.isBrandXiaoMi()) {
            return 48246L;
        }
        if (TUIBuild.isBrandHuawei() || TUIBuild.isBrandHonor()) {
            return 48247L;
        }
        if (TUIBuild.isBrandOppo()) {
            return 48249L;
        }
        if (TUIBuild.isBrandVivo()) {
            return 48248L;
        }
        if (TUIBuild.isBrandMeizu()) {
            return 0L;
        }
        return 0L;
    }

    private static String resolveVendorToken(Context context) {
        // Huawei/Honor reuse an already known token and skip another getToken call; the other
        // listed brands query their push SDK by reflection on every call.
        if (!TextUtils.isEmpty(pendingVendorToken)
                && (TUIBuild.isBrandHuawei() || TUIBuild.isBrandHonor())) {
            return pendingVendorToken;
        }
        // A build without the matching SDK throws here; the error is logged and null is returned,
        // which the caller turns into a retry.
        try {
            if (TUIBuild.isBrandXiaoMi()) {
                return invokeStaticString("com.xiaomi.mipush.sdk.MiPushClient", "getRegId",
                        new Class[]{Context.class}, context);
            }
            if (TUIBuild.isBrandOppo()) {
                // The no-argument getRegisterID is tried first, and an empty result falls back to
                // the overload that takes a Context.
                String token = invokeStaticString("com.heytap.msp.push.HeytapPushManager",
                        "getRegisterID", new Class[0]);
                return TextUtils.isEmpty(token)
                        ? invokeStaticString("com.heytap.msp.push.HeytapPushManager",
                        "getRegisterID", new Class[]{Context.class}, context)
                        : token;
            }
            if (TUIBuild.isBrandVivo()) {
                Object client = invokeStaticObject("com.vivo.push.PushClient", "getInstance",
                        new Class[]{Context.class}, context);
                if (client != null) {
                    // getRegId is called on the instance returned by getInstance.
                    Object regId = client.getClass().getMethod("getRegId").invoke(client);
                    return regId != null ? String.valueOf(regId) : null;
                }
            }
            if (TUIBuild.isBrandMeizu()) {
                return invokeStaticString("com.meizu.cloud.pushsdk.PushManager", "getPushId",
                        new Class[]{Context.class}, context);
            }
            if (TUIBuild.isBrandHuawei() || TUIBuild.isBrandHonor()) {
                return resolveHuaweiToken(context);
            }
        } catch (Throwable e) {
            LogcatUtil.d(TAG, "resolveVendorToken fail: " + e.getMessage());
        }
        return null;
    }

    /**
     * Asks for push to be turned on, then fetches a token for the app ID with scope HCM and caches
     * a non-empty result in pendingVendorToken. When the app ID is empty or reflection fails, it
     * returns the previously cached token, which may be null.
     */
    private static String resolveHuaweiToken(Context context) {
        turnOnHuaweiPush(context);
        String appId = resolveHuaweiAppId(context);
        if (TextUtils.isEmpty(appId)) {
            LogcatUtil.d(TAG, "Huawei AppID 未配置：请填写 PushConstants.HUAWEI_APP_ID（华为 AGC 控制台应用 AppID）");
            return pendingVendorToken;
        }
        try {
            Class<?> instanceIdClass = Class.forName("com.huawei.hms.aaid.HmsInstanceId");
            Object instanceId = instanceIdClass.getMethod("getInstance", Context.class).invoke(null, context);
            String scope = "HCM";
            Object tokenObj = instanceId.getClass().getMethod("getToken", String.class, String.class)
                    .invoke(instanceId, appId, scope);
            String token = tokenObj != null ? String.valueOf(tokenObj) : null;
            if (!TextUtils.isEmpty(token)) {
                pendingVendorToken = token;
                LogcatUtil.d(TAG, "huawei getToken success len=" + token.length());
            }
            return token;
        } catch (Throwable e) {
            LogcatUtil.d(TAG, "huawei getToken fail: " + e.getMessage());
            return pendingVendorToken;
        }
    }

    /**
     * The returned task is not awaited; only whether one came back is logged, and a failure here
     * does not stop the token lookup.
     */
    private static void turnOnHuaweiPush(Context context) {
        try {
            Class<?> msgClass = Class.forName("com.huawei.hms.push.HmsMessaging");
            Object instance = msgClass.getMethod("getInstance", Context.class).invoke(null, context);
            Object task = instance.getClass().getMethod("turnOnPush").invoke(instance);
            if (task != null) {
                LogcatUtil.d(TAG, "huawei turnOnPush requested");
            }
        } catch (Throwable e) {
            LogcatUtil.d(TAG, "huawei turnOnPush fail: " + e.getMessage());
        }
    }

    private static String resolveHuaweiAppId(Context context) {
        if (!TextUtils.isEmpty("YOUR_HUAWEI_APP_ID")) {
            return "YOUR_HUAWEI_APP_ID";
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            String raw = info.metaData.getString("com.huawei.hms.client.appid");
            if (TextUtils.isEmpty(raw)) {
                Object obj = info.metaData.get("com.huawei.hms.client.appid");
                raw = obj != null ? String.valueOf(obj) : null;
            }
            if (TextUtils.isEmpty(raw)) {
                return null;
            }
            // Meta-data may be in the form "appid=xxxx"
            int idx = raw.indexOf('=');
            String appId = idx >= 0 ? raw.substring(idx + 1).trim() : raw.trim();
            if (TextUtils.isEmpty(appId) || "0".equals(appId)) {
                return null;
            }
            return appId;
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * A null result stays null instead of becoming the text null.
     */
    private static String invokeStaticString(String className, String methodName,
                                             Class<?>[] paramTypes, Object... args) throws Exception {
        Object value = invokeStaticObject(className, methodName, paramTypes, args);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Looks up a public static method by name and exact parameter types and calls it with a null
     * receiver; missing classes or methods reach the caller as exceptions.
     */
    private static Object invokeStaticObject(String className, String methodName,
                                             Class<?>[] paramTypes, Object... args) throws Exception {
        Class<?> clazz = Class.forName(className);
        Method method = clazz.getMethod(methodName, paramTypes);
        return method.invoke(null, args);
    }

    /**
     * Returns null for an empty ID and otherwise adds a prefix by chat type: (1, u1) gives c2c_u1
     * and (2, g1) gives group_g1.
     */
    private static String buildConversationId(int chatType, String userOrGroupId) {
        if (TextUtils.isEmpty(userOrGroupId)) {
            return null;
        }
        // 2 = group chat, anything else is treated as C2C
        if (chatType == 2) {
            return "group_" + userOrGroupId;
        }
        return "c2c_" + userOrGroupId;
    }

}
