// Stand-in for Umeng's vivo push channel (org.android.agoo.vivo, a vendor AAR that no registry serves).
// There is no vivo push service here: registering logs that and leaves the Umeng channel alone.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    public static void register(Context context) {
        Log.i("VivoRegister", "no vivo push service on this device, channel not registered");
    }
}
