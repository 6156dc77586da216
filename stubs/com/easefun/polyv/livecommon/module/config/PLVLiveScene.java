// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
// Polyv demo module livecommon: whether the cloud-class scene can show a channel type (any type a login reports).
package com.easefun.polyv.livecommon.module.config;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveScene {
    public static boolean isCloudClassSceneSupportType(PolyvLiveChannelType channelType) {
        return channelType != null;
    }

    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType channelType) {
        return channelType != null;
    }
}
