// Stand-in for the Alliance SSP splash load callback (com.alliance.ssp.ad.api.splash, not served by any registry).
package com.alliance.ssp.ad.api.splash;

public interface SASplashAdLoadListener {
    void onSplashAdLoad(SASplashAd splashAd);

    void onResourceLoad();

    void onError(int code, String msg);

    void onTimeOut();
}
