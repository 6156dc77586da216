// Stand-in for the Alliance SSP splash interaction callback (com.alliance.ssp.ad.api.splash, not served by any registry).
package com.alliance.ssp.ad.api.splash;

public interface SASplashAdInteractionListener {
    void onAdClick();

    void onAdShow();

    void onAdSkip();

    void onAdTimeOver();
}
