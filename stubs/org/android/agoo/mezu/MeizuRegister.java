// Stand-in for Umeng's Meizu push channel (org.android.agoo.mezu, a vendor AAR that no registry serves).
// There is no Meizu push service here: registering logs that and leaves the Umeng channel alone.
package org.android.agoo.mezu;

import android.content.Context;
import android.util.Log;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
        Log.i("MeizuRegister", "no Meizu push service on this device, channel not registered");
    }
}
