// Stand-in for Tencent's TUIKit chat module (com.tencent.qcloud.tuikit.tuichat, a modified source module not served by any registry).
// Where the chat keeps the files of image and video messages it downloaded; the plain chat pages download none,
// so a path names a file that exists only once something put it there.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIRouter;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

import java.io.File;

public class ChatFileDownloadPresenter {
    private static String path(String kind, TUIMessageBean message, String suffix) {
        Context context = TUIRouter.getContext();
        if (context == null || message == null || message.getV2TIMMessage().getMsgID() == null) {
            return null;
        }
        return new File(new File(context.getCacheDir(), "tuichat/" + kind), message.getV2TIMMessage().getMsgID() + suffix).getPath();
    }

    public static String getImagePath(ImageMessageBean message) {
        return getImagePath(message, 1);
    }

    public static String getImagePath(ImageMessageBean message, int type) {
        return path("image", message, "_" + type);
    }

    public static String getVideoPath(VideoMessageBean message) {
        return path("video", message, ".mp4");
    }
}
