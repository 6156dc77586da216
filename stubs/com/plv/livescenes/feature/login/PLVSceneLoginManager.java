// Stand-in for the Polyv live SDK's newer packages (com.plv.*, not served by any registry).
// Polyv's live login: the service can't be reached here, so a login reports onLoginFailed on the main thread.
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId, OnLoginListener<PLVLiveLoginResult> listener) {
        String error = "Polyv live service not available";
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoginFailed(error, new IOException(error)));
    }
}
