/*
 * Entry point for Huawei HMS push. A new non-empty token goes to IMOfflinePushHelper, and incoming
 * push messages are only logged.
 */
package com.obmetra.compet.im;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

/**
 * 华为离线推送服务入口，接收 HMS 回调的 token 并交给 {@link IMOfflinePushHelper}.
 */
public class IMHuaweiPushService extends HmsMessageService {

    private static final String TAG = "IMHuaweiPush";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Logs only the token's length, not the token itself.
        LogcatUtil.d(TAG, "onNewToken len=" + (token == null ? 0 : token.length()));
        // Empty or null tokens are not forwarded.
        if (!TextUtils.isEmpty(token)) {
            IMOfflinePushHelper.onVendorTokenUpdated(token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        LogcatUtil.d(TAG, "onMessageReceived");
    }
}
