// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
// Runs a request and hands its outcome to the callback on the main thread.
package com.easefun.polyv.foundationsdk.net;

import android.os.Handler;
import android.os.Looper;

import com.easefun.polyv.cloudclass.net.PolyvLiveRequest;

public class PolyvResponseExcutor {
    public static <T> void excuteUndefinData(PolyvLiveRequest<T> request, PolyvrResponseCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                callback.onSuccess(request.execute());
            } catch (Exception e) {
                callback.onError(e);
            }
        });
    }
}
