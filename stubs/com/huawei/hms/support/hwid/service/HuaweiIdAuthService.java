// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf, served only by Huawei's own repository).
// Sign-in services are not rebuilt: the sign-in intent reaches no HMS screen, and there is no authorisation to cancel.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;

public class HuaweiIdAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthService(HuaweiIdAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<Void> cancelAuthorization() {
        return Task.success(null);
    }
}
