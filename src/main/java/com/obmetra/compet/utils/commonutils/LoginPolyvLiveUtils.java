/*
 * Logs a user into a live channel through the live SDK's scene login manager and reports the
 * result to one static listener. checkToken stores a new login manager in a static field and
 * starts an asynchronous login. On success it registers the account with the channel config
 * filler, then checks the channel type. Supported types go to the listener with all seven inputs
 * plus the type; other types only show a toast. On failure the error text goes to the listener.
 * The listener is read when the callback fires, so a null listener drops the result.
 */
package com.obmetra.compet.utils.commonutils;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.feature.login.IPLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PolyvLiveLoginResult;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.obmetra.compet.R;

public class LoginPolyvLiveUtils {
    /**
     * Replaced on every checkToken call, so it only holds the manager of the latest login attempt.
     */
    public static IPLVSceneLoginManager loginManager;
    /**
     * One listener is shared by every call; setOnItemClick replaces any earlier one.
     */
    public static onItem onItem;
    public static void checkToken(
            final String appId,
            final String appSecret,
            final String userId,
            final String channelId,
            final String taskTitle,
            final String taskId,
            final String activityId
    ) {
        loginManager = new PLVSceneLoginManager();

        loginManager.loginLive(
                appId,
                appSecret,
                userId,
                channelId,
                new IPLVSceneLoginManager.OnLoginListener<PolyvLiveLoginResult>() {

                    @Override
                    public void onLoginSuccess(PolyvLiveLoginResult liveLoginResult) {

                        // The account is stored before the channel type check, so it is stored
                        // even when the type is then rejected with a toast.
                        PLVLiveChannelConfigFiller.setupAccount(
                                userId,
                                appId,
                                appSecret
                        );

                        PolyvLiveChannelType channelType = liveLoginResult.getChannelType();
                        // For a type this check rejects, the listener gets neither a success nor a
                        // failure call; the user only sees the toast.
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                            if (onItem!=null){
                                onItem.setOnLiveItem(appId,appSecret,userId,channelId,taskTitle,taskId,activityId,channelType);
                            }
                        } else {
                            ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                        }
                    }

                    @Override
                    public void onLoginFailed(String error, Throwable throwable) {
                        if (onItem!=null){
                            onItem.setOnFailItem(error);
                        }
                    }
                }
        );
    }

    public static void setOnItemClick(onItem onItemClick){
        onItem = onItemClick;
    }

    public interface onItem {
        void setOnFailItem(String errorMessage);
        void setOnLiveItem(
                String appId,
                String appSecret,
                String userId,
                String channelId,
                String taskTitle,
                String taskId,
                String activityId,
                PolyvLiveChannelType channelType
        );
        void setOnErrorItem(String errorMessage);
    }

}
