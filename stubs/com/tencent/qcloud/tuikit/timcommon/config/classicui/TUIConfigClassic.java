// Stand-in for Tencent's TUIKit common module (com.tencent.qcloud.tuikit.timcommon, a source module not served by any registry).
package com.tencent.qcloud.tuikit.timcommon.config.classicui;

public class TUIConfigClassic {
    private static int messageListAvatarRadius;

    public static void setMessageListAvatarRadius(int radius) {
        messageListAvatarRadius = radius;
    }
}
