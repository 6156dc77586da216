// Stand-in for Tencent's TUIKit chat module (com.tencent.qcloud.tuikit.tuichat, a modified source module not served by any registry).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class ChatMessageBuilder {
    /** The message as the chat pages show it; null for none. */
    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        return message == null ? null : new TUIMessageBean(message);
    }
}
