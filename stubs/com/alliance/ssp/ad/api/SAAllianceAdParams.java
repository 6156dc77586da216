// Stand-in for the Alliance SSP ad request parameters (com.alliance.ssp.ad.api, not served by any registry).
package com.alliance.ssp.ad.api;

public class SAAllianceAdParams {
    private String posId;
    private boolean mute;

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
