// Stand-in for the Polyv live SDK's newer packages (com.plv.*, not served by any registry).
// The utility toasts that the live SDK bundles: a short toast on the running application.
package com.plv.thirdpart.blankj.utilcode.util;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        Application application = currentApplication();
        if (application != null) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShort(int resId) {
        Application application = currentApplication();
        if (application != null) {
            Toast.makeText(application, resId, Toast.LENGTH_SHORT).show();
        }
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
