/*
 * Logs in to a live channel through the live SDK's scene login manager and reports the result
 * through one static listener. On success it registers the account, then checks whether the
 * cloud-class scene supports the returned channel type. If supported, the listener gets the
 * channel details and type; otherwise a toast is shown and the listener is not called. A login
 * failure is passed to the listener's setOnFailItem. The listener must be set through
 * setOnItemClick before the login finishes, or the result is dropped.
 */
package com.obmetra.compet.polyvlive;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.obmetra.compet.R;

public class LoginPolyvLiveUtils {

    public static IPLVSceneLoginManager loginManager;
    public static onItem onItem;

    /**
     * 登录直播频道，结果通过 onItem 回调
     *
     * @param appId     appId
     * @param appSecret appSecret
     * @param userId    userId
     * @param channelId channelId
     */
    public static void checkToken(String appId, String appSecret, String userId, String channelId, String taskTitle, String taskId, String activityId) {
        // Each call replaces the static manager, so an earlier login still in progress is no
        // longer referenced here.
        loginManager = new PLVSceneLoginManager();
        loginManager.loginLiveNew(appId, appSecret, userId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                // The account is registered before the type check, so it is recorded even when the
                // channel type is rejected.
                PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret);
                PLVLiveChannelType channelTypeNew = result.getChannelTypeNew();
                if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {
                    if (onItem != null) {
                        onItem.setOnLiveItem(appId, appSecret, userId, channelId, taskTitle, taskId, activityId, channelTypeNew);
                    }
                } else {
                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                }
            }

            @Override
            public void onLoginFailed(String errorReason, Throwable error) {
                // With no listener set, a failure is silently ignored.
                if (onItem != null) {
                    onItem.setOnFailItem(errorReason);
                }
            }
        });
    }


    /**
     * 跳转直播并传回频道号等相关参数
     */
    public interface onItem {
        void setOnLiveItem(String appId, String appSecret, String userId, String channelId, String taskTitle, String taskId, String activityId, PLVLiveChannelType channelTypeNew);//获取频道号和登录类型

        void setOnFailItem(String errorReason);//失败返回；

        /**
         * Nothing in this class calls this method; only success and login failure are reported.
         */
        void setOnErrorItem(String errorReason);//失败返回；
    }

    /**
     * 设置登录结果回调
     */
    public static void setOnItemClick(onItem listener) {
        // Only one listener is kept. A later call replaces the earlier one, and passing null stops
        // all callbacks.
        onItem = listener;
    }
}
