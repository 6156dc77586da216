// Stand-in for Umeng share (com.umeng.socialize, not served by any registry).
// The handler of one platform.
package com.umeng.socialize.handler;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;

public class UMSSOHandler {
    protected Context context;
    protected PlatformConfig.Platform config;

    public void onCreate(Context context, PlatformConfig.Platform config) {
        this.context = context;
        this.config = config;
    }
}
