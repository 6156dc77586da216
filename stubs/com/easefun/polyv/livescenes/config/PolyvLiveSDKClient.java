// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
// Keeps the application context and the HTTP-DNS choice of the live scenes.
package com.easefun.polyv.livescenes.config;

import android.app.Application;

public class PolyvLiveSDKClient {
    private static final PolyvLiveSDKClient INSTANCE = new PolyvLiveSDKClient();
    private Application application;
    private boolean httpDnsEnabled;

    public static PolyvLiveSDKClient getInstance() {
        return INSTANCE;
    }

    public void initContext(Application application) {
        this.application = application;
    }

    public void enableHttpDns(boolean enabled) {
        this.httpDnsEnabled = enabled;
    }
}
