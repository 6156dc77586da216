// Stand-in for the Alliance SSP ad object (com.alliance.ssp.ad.api, not served by any registry).
// There is no ad to load: a splash load answers onError(no ad) on the main thread, so the caller takes its no-ad path.
package com.alliance.ssp.ad.api;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;

public class SAAllianceAd {
    public static final int ERROR_NO_AD = -1;

    public void loadSASplashAd(SAAllianceAdParams params, Object extra, int timeoutMs, SASplashAdLoadListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_NO_AD, "no ad"));
        }
    }

    public void showSplash(ViewGroup container) {
    }
}
