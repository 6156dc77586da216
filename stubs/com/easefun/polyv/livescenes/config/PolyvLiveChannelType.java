// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
// The type of a live channel, as a login result reports it; no login succeeds here, so no value is ever handed out.
package com.easefun.polyv.livescenes.config;

public enum PolyvLiveChannelType {
}
