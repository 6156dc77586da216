// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
package com.easefun.polyv.foundationsdk.log;

import android.util.Log;

public class PolyvCommonLog {
    public static void exception(Throwable e) {
        Log.e("PolyvCommonLog", String.valueOf(e), e);
    }
}
