// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad.api, not served by any registry).
// Ads are not rebuilt: init reports that no ad service is available, and every splash load reports no ad.
package com.alliance.ssp.ad.api;

import android.content.Context;

public class SAAllianceAdSdk {
    private static final SAAllianceAdManager MANAGER = new SAAllianceAdManager();

    public static void init(String appId, Context context, SAAllianceAdInitParams params, YTAdInitSdkListener listener) {
        if (listener != null) {
            listener.initResult(false, "no ad service available");
        }
    }

    public static SAAllianceAdManager getSAAllianceAdManager() {
        return MANAGER;
    }
}
