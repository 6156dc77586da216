// Stand-in for Tencent's TUIKit common module (com.tencent.qcloud.tuikit.timcommon, a source module not served by any registry).
package com.tencent.qcloud.tuikit.timcommon.util;

import android.text.TextUtils;

import java.io.File;

public class FileUtil {
    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
