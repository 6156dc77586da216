// Stand-in for Tencent's TUIKit chat module (com.tencent.qcloud.tuikit.tuichat, a modified source module not served by any registry).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class VideoMessageBean extends TUIMessageBean {
    public VideoMessageBean(V2TIMMessage message) {
        super(message);
    }
}
