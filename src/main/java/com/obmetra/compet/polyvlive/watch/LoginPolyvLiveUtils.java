/*
 * Logs into the Polyv live service and then works out how a channel should be opened, passing the
 * result to one static onItem listener. checkToken asks for a chat token. On success it gives the
 * app id and secret to the link-mic, live and VOD SDK clients, then, by type, either asks whether
 * a replay video is a playback recording or whether the live channel is in "alone" mode, and
 * finally stores the chat domain. A failure or error in any request is only logged through
 * failedStatus or errorStatus. The listener must be set through setOnItemClick before results come
 * back, or they are dropped.
 */
package com.obmetra.compet.polyvlive.watch;

import android.text.TextUtils;
import android.util.Log;

import com.easefun.polyv.businesssdk.PolyvChatDomainManager;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;

import java.io.IOException;

import retrofit2.adapter.rxjava2.HttpException;

public class LoginPolyvLiveUtils {

    /**
     * Only the user id, secret, app id, channel and vid go to the login call. The remaining
     * arguments are handed back unchanged to the listener.
     */
    public static void checkToken(final String polyvUserId, final String appSecret, final String appId, final String channel_id, final String vid,
                                  final String type, final String taskTitle, final String startTime, final String taskId, final String activityId) {

        //第一步：请求获取chatToken(app端发登录请求)
        PolyvLoginManager.checkLoginToken(polyvUserId, appSecret, appId, channel_id, vid, new PolyvrResponseCallback<PolyvChatDomain>() {

            @Override
            public void onSuccess(PolyvChatDomain responseBean) {

                // The three SDK singletons are set up before either status request starts.
                PolyvLinkMicClient.getInstance().setAppIdSecret(appId, appSecret);
                PolyvLiveSDKClient.getInstance().setAppIdSecret(appId, appSecret);
                PolyvVodSDKClient.getInstance().initConfig(appId, appSecret);

                // If type is neither "playBack" nor "live", no status request is made and the
                // listener is never called, but the chat domain is still stored.
                if (type.equals("playBack")) {
                    requestPlayBackStatus(type, taskTitle, channel_id, vid, startTime, taskId, activityId);
                } else if (type.equals("live")) {
                    requestLiveStatus(type, taskTitle, channel_id, vid, startTime, taskId, activityId);
                }
                // The domain goes into the shared PolyvChatDomainManager singleton for later use.
                PolyvChatDomainManager.getInstance().setChatDomain(responseBean);
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvChatDomain> responseBean) {
                super.onFailure(responseBean);
                // A login failure ends the chain, so the listener is not called.
                failedStatus(responseBean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                errorStatus(e);
            }
        });
    }

    private static void requestPlayBackStatus(final String type, final String taskTitle, final String channeId, final String vid, final String startTime, final String taskId, final String activityId) {

        // A null or empty vid returns with no request and no log entry, so the listener never
        // hears back.
        if (TextUtils.isEmpty(vid)) {
            return;
        }

        PolyvLoginManager.getPlayBackType(vid, new PolyvrResponseCallback<PolyvPlayBackVO>() {
            @Override
            public void onSuccess(PolyvPlayBackVO responseBean) {
                boolean isPlayBack;
                // Only liveType 0 counts as playback. For example, a liveType of 1 gives false.
                if (responseBean.getLiveType() == 0) {
                    isPlayBack = true;
                } else {
                    isPlayBack = false;
                }
                // The result is dropped if no listener has been set.
                if (onItem != null) {
                    onItem.setOnItem(type, taskTitle, channeId, vid, startTime, taskId, activityId, isPlayBack);
                }
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvPlayBackVO> responseBean) {
                super.onFailure(responseBean);
                failedStatus(responseBean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                errorStatus(e);
            }
        });
    }

    private static void requestLiveStatus(final String type, final String taskTitle, final String channeId, final String vid, final String startTime, final String taskId, final String activityId) {

        // Asks for the live status of the channel, and of the channel only, since vid plays no
        // part in this request.
        PolyvResponseExcutor.excuteUndefinData(PolyvApiManager.getPolyvLiveStatusApi().geLiveStatusJson(channeId), new PolyvrResponseCallback<PolyvLiveStatusVO>() {

            @Override
            public void onSuccess(PolyvLiveStatusVO responseBean) {

                //data字段以逗号分隔，第二列为"alone"时isAlone为true
                String data = responseBean.getData();
                // The data must have at least two comma-separated fields. The comparison is exact
                // and case-sensitive: "x,alone" and "x,alone,y" give true, while "x,Alone" gives
                // false.
                boolean isAlone = "alone".equals(data.split(",")[1]);

                if (onItem != null) {
                    // The same boolean slot carries isAlone here and isPlayBack in the replay
                    // path.
                    onItem.setOnItem(type, taskTitle, channeId, vid, startTime, taskId, activityId, isAlone);
                }
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> responseBean) {
                super.onFailure(responseBean);
                failedStatus(responseBean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                errorStatus(e);
            }
        });
    }


    /**
     * The message is only written to the debug log; nothing reaches the user.
     */
    public static void failedStatus(String msg) {
        String TAG = "LoginPolyvLiveUtils";
        Log.d(TAG,msg);
    }


    public static void errorStatus(Throwable e) {
        String TAG = "LoginPolyvLiveUtils";
        PolyvCommonLog.exception(e);
        if (e instanceof HttpException) { //Retrofit网络访问错误
            try {
                // This reads the Retrofit error body so the server's own error text appears in the
                // log. An IOException while reading it is only printed.
                Log.d(TAG, (((HttpException)e).response()).errorBody().string());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else { //其他错误
            // String.valueOf turns a null message into "null" before it is logged.
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
    }

    /**
     * The last argument means playback for "playBack" requests and alone mode for "live" requests.
     */
    public interface onItem {
        void setOnItem(String type, String taskTitle, String channeId, String vid, String startTime, String taskId, String activityId, boolean isPlayBackOrAlone);
    }

    /**
     * A single static slot: each new registration replaces the last, and every checkToken call
     * reports to it.
     */
    public static LoginPolyvLiveUtils.onItem onItem;

    public static void setOnItemClick(LoginPolyvLiveUtils.onItem onItem) {
        LoginPolyvLiveUtils.onItem = onItem;
    }

}
