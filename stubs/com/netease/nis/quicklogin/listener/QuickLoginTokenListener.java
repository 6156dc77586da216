// Stand-in for NetEase Yidun one-click login (com.netease.nis.quicklogin, not served by any registry).
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, int code, String msg);

    public void onCancelGetToken() {
    }
}
