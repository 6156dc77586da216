// Stand-in for Umeng's OPPO push channel (org.android.agoo.oppo, a vendor AAR that no registry serves).
// There is no OPPO push service here: registering logs that and leaves the Umeng channel alone.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "no OPPO push service on this device, channel not registered");
    }
}
