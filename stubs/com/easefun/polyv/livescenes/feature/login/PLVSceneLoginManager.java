// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
// Polyv's live login: the service can't be reached here, so a login reports onLoginFailed on the main thread.
package com.easefun.polyv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    @Override
    public void loginLive(String appId, String appSecret, String userId, String channelId, OnLoginListener<PolyvLiveLoginResult> listener) {
        String error = "Polyv live service not available";
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoginFailed(error, new IOException(error)));
    }
}
