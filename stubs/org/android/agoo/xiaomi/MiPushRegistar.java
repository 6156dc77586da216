// Stand-in for Umeng's Xiaomi push channel (org.android.agoo.xiaomi, a vendor AAR that no registry serves).
// There is no Xiaomi push service here: registering logs that and leaves the Umeng channel alone.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "no Xiaomi push service on this device, channel not registered");
    }
}
