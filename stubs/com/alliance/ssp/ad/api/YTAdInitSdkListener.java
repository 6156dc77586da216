// Stand-in for the Alliance SSP ad SDK's init callback (com.alliance.ssp.ad.api, not served by any registry).
package com.alliance.ssp.ad.api;

public interface YTAdInitSdkListener {
    void initResult(boolean result, String errorMsg);
}
