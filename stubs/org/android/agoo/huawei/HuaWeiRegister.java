// Stand-in for Umeng's Huawei push channel (org.android.agoo.huawei, a vendor AAR that no registry serves).
// There is no HMS push service here: registering logs that and leaves the Umeng channel alone.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Application application) {
        Log.i("HuaWeiRegister", "no HMS push service on this device, channel not registered");
    }
}
