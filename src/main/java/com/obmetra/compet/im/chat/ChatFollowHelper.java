/*
 * Sends a follow or unfollow request for a peer user and reports the outcome through a two-method
 * callback. toggleFollow picks the endpoint from the target state. Its network callback checks the
 * JSON body's code with isRequestSuccess. On success it shows a toast, posts a
 * UserFollowStateEvent on the default EventBus and then calls onSuccess; otherwise it calls
 * onFailed with the state from before the toggle.
 */
package com.obmetra.compet.im.chat;

import android.text.TextUtils;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.im.event.UserFollowStateEvent;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

final class ChatFollowHelper {

    interface Callback {
        void onSuccess(boolean followed);

        /**
         * Receives the follow state from before the attempted change, so the caller can revert an
         * optimistic update.
         */
        void onFailed(boolean previousFollowed);
    }

    private ChatFollowHelper() {
    }

    /**
     * Returns silently, with no request and no callback, when the peer id is null or empty or the
     * callback is null, so a caller that flipped its state first stays flipped.
     */
    static void toggleFollow(String peerUserId, boolean targetFollowed, Callback callback) {
        if (TextUtils.isEmpty(peerUserId) || callback == null) {
            return;
        }
        NetCallBack netCallBack = new NetCallBack<String>() {
            @Override
            public void onSuccess(String responseBody) {
                if (isRequestSuccess(responseBody)) {
                    if (targetFollowed) {
                        ToastsUtils.toastCenter(SKApp.getInstance(), "关注成功");
                    } else {
                        ToastsUtils.toastCenter(SKApp.getInstance(), "取消关注成功");
                    }
                    // The event is posted before the callback runs, so other listeners see the new
                    // state no later than the caller does.
                    EventBus.getDefault().post(new UserFollowStateEvent(peerUserId, targetFollowed));
                    callback.onSuccess(targetFollowed);
                } else {
                    // A response that arrives but lacks code 0 is treated the same as a transport
                    // error, except that no toast is shown.
                    callback.onFailed(!targetFollowed);
                }
            }

            @Override
            public void onError(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastsUtils.toastCenter(SKApp.getInstance(), msg);
                }
                callback.onFailed(!targetFollowed);
            }
        };
        if (targetFollowed) {
            RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, peerUserId, netCallBack);
        } else {
            RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, peerUserId, netCallBack);
        }
    }

    /**
     * Success means the body parses as a JSON object whose "code" is 0. A missing code defaults to
     * -1, and unparsable or empty bodies count as failure.
     */
    private static boolean isRequestSuccess(String responseBody) {
        if (TextUtils.isEmpty(responseBody)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            return jsonObject.optInt("code", -1) == 0;
        } catch (Exception ignored) {
            return false;
        }
    }
}
