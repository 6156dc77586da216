// Stand-in for NetEase Yidun one-click login (com.netease.nis.quicklogin, not served by any registry).
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, int code, String msg);
}
