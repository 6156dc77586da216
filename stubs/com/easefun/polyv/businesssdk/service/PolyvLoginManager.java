// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
// Polyv's live login: the service can't be reached here, so each check ends in the callback's onError.
package com.easefun.polyv.businesssdk.service;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import java.io.IOException;

public class PolyvLoginManager {
    public static void checkLoginToken(String userId, String appSecret, String appId, String channelId, String vid,
                                       PolyvrResponseCallback<PolyvChatDomain> callback) {
        PolyvResponseExcutor.excuteUndefinData(() -> {
            throw new IOException("Polyv live service not available: login of channel " + channelId);
        }, callback);
    }

    public static void getPlayBackType(String vid, PolyvrResponseCallback<PolyvPlayBackVO> callback) {
        PolyvResponseExcutor.excuteUndefinData(() -> {
            throw new IOException("Polyv live service not available: playback " + vid);
        }, callback);
    }
}
