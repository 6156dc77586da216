// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
// Polyv's live status API: its host can't be reached here, so a status request fails with an IOException.
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

import java.io.IOException;

public class PolyvApiManager {
    private static final PolyvLiveStatusApi LIVE_STATUS_API = new PolyvLiveStatusApi();

    public static PolyvLiveStatusApi getPolyvLiveStatusApi() {
        return LIVE_STATUS_API;
    }

    public static class PolyvLiveStatusApi {
        public PolyvLiveRequest<PolyvLiveStatusVO> geLiveStatusJson(String channelId) {
            return () -> {
                throw new IOException("Polyv live service not available: status of channel " + channelId);
            };
        }
    }
}
