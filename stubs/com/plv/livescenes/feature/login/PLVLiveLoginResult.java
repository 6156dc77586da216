// Stand-in for the Polyv live SDK's newer packages (com.plv.*, not served by any registry).
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveLoginResult {
    private PLVLiveChannelType channelTypeNew;

    public PLVLiveChannelType getChannelTypeNew() {
        return channelTypeNew;
    }
}
