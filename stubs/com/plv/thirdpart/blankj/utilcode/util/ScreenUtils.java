// Stand-in for the Polyv live SDK's newer packages (com.plv.*, not served by any registry).
// The utility that the live SDK bundles: the screen's width in pixels.
package com.plv.thirdpart.blankj.utilcode.util;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
