// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf, served only by Huawei's own repository).
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams(false);
    final boolean authorizationCode;

    HuaweiIdAuthParams(boolean authorizationCode) {
        this.authorizationCode = authorizationCode;
    }
}
