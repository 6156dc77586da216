// Stand-in for NetEase Yidun one-click login (com.netease.nis.quicklogin, not served by any registry).
package com.netease.nis.quicklogin.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, Activity activity, View view);
    }
}
