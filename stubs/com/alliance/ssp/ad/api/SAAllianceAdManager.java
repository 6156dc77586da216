// Stand-in for the Alliance SSP ad SDK's manager (com.alliance.ssp.ad.api, not served by any registry).
package com.alliance.ssp.ad.api;

import android.app.Activity;

public class SAAllianceAdManager {
    public SAAllianceAd createSAAllianceAd(Activity activity) {
        return new SAAllianceAd();
    }
}
