// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf, served only by Huawei's own repository).
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParamsHelper {
    private boolean authorizationCode;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        this.authorizationCode = params.authorizationCode;
    }

    public HuaweiIdAuthParamsHelper setAuthorizationCode() {
        this.authorizationCode = true;
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(authorizationCode);
    }
}
