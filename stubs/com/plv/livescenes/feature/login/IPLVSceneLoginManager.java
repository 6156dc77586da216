// Stand-in for the Polyv live SDK's newer packages (com.plv.*, not served by any registry).
package com.plv.livescenes.feature.login;

public interface IPLVSceneLoginManager {
    void loginLiveNew(String appId, String appSecret, String userId, String channelId, OnLoginListener<PLVLiveLoginResult> listener);

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String error, Throwable throwable);
    }
}
