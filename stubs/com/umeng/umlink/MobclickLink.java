// Stand-in for Umeng U-Link (com.umeng.umlink, not served by any registry).
// A link that opened the app is read locally: its path and its query parameters go to onLink. Install
// parameters come from Umeng's service, which is not here: that request reports an error.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class MobclickLink {
    public static void getInstallParams(Context context, boolean clipboardEnabled, UMLinkListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError("no install parameters: U-Link service not available"));
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null || uri.getPath() == null) {
            listener.onError("no link");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        listener.onLink(uri.getPath(), params);
    }
}
