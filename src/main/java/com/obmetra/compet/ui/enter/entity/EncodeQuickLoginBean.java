/*
 * Plain holder for the two token strings of a quick login, an access token and a yd_token, with a
 * getter and setter for each.
 */
package com.obmetra.compet.ui.enter.entity;

public class EncodeQuickLoginBean {
    private String accessToken;
    private String yd_token;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getYd_token() {
        return yd_token;
    }

    public void setYd_token(String yd_token) {
        this.yd_token = yd_token;
    }
}
