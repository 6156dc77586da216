// Stand-in for Tencent's TUIKit common module (com.tencent.qcloud.tuikit.timcommon, a source module not served by any registry).
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
