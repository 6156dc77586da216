// Stand-in for Umeng's Meizu push receiver (org.android.agoo.mezu, a vendor AAR that no registry serves).
// No Meizu push service sends it anything here; a broadcast that reaches it is logged.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MeizuPushReceiver", "received " + (intent == null ? null : intent.getAction()));
    }
}
