// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf, served only by Huawei's own repository).
// A signed-in Huawei ID; sign-in is not available here, so none is ever made.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private String accessToken;
    private String openId;
    private String unionId;
    private int gender;
    private String authorizationCode;
    private String displayName;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public int getGender() {
        return gender;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getDisplayName() {
        return displayName;
    }
}
