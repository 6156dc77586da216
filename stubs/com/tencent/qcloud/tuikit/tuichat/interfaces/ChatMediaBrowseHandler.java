// Stand-in for Tencent's TUIKit chat module (com.tencent.qcloud.tuikit.tuichat, a modified source module not served by any registry).
package com.tencent.qcloud.tuikit.tuichat.interfaces;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

public interface ChatMediaBrowseHandler {
    boolean openImageBrowse(Context context, ImageMessageBean messageBean);

    boolean openVideoBrowse(Context context, VideoMessageBean messageBean);
}
