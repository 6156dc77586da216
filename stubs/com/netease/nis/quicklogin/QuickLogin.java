// Stand-in for NetEase Yidun one-click login (com.netease.nis.quicklogin, not served by any registry).
// Sign-in services are not rebuilt: there is no carrier SIM number here, so every prefetch and every onePass
// reports an error on the main thread and the app falls back to its SMS login.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    public static final int ERROR_NO_SIM_NUMBER = -1;
    private static final String NO_SIM_NUMBER = "no SIM number available";
    private static final QuickLogin INSTANCE = new QuickLogin();
    private Context context;
    private String businessId;
    private UnifyUiConfig uiConfig;

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String businessId) {
        this.context = context;
        this.businessId = businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetMobileNumberError(null, ERROR_NO_SIM_NUMBER, NO_SIM_NUMBER));
    }

    public void onePass(QuickLoginTokenListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenError(null, ERROR_NO_SIM_NUMBER, NO_SIM_NUMBER));
    }

    public void quitActivity() {
    }
}
