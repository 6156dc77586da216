// Stand-in for the Polyv live SDK's newer packages (com.plv.*, not served by any registry).
// The type of a live channel, as a login result reports it; no login succeeds here, so no value is ever handed out.
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
}
