// Stand-in for the Alliance SSP splash ad (com.alliance.ssp.ad.api.splash, not served by any registry).
// The stand-in never loads one; the type is here for the callers' signatures.
package com.alliance.ssp.ad.api.splash;

public class SASplashAd {
    private SASplashAdInteractionListener listener;

    public int getECPM() {
        return 0;
    }

    public void setSplashAdInteractionListener(SASplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
