// Stand-in for the Alliance SSP ad SDK's init parameters (com.alliance.ssp.ad.api, not served by any registry).
package com.alliance.ssp.ad.api;

public class SAAllianceAdInitParams {
    public static class Builder {
        public SAAllianceAdInitParams build() {
            return new SAAllianceAdInitParams();
        }
    }
}
