/*
 * Applies the global chat settings: it registers the group-sync listener and the avatar upload
 * service with TUICore, sets the list avatar radius, hides selected menu entries and installs a
 * media preview handler.
 */
package com.obmetra.compet.im;

import com.tencent.qcloud.tuikit.timcommon.config.classicui.TUIConfigClassic;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;

/**
 * 腾讯IM聊天全局配置
 */
public final class IMChatConfig {

    private IMChatConfig() {
    }

    /**
     * 注册群同步与头像上传服务，并设置头像圆角、隐藏的更多菜单项和长按菜单项。
     */
    public static void apply() {
        // Both services are registered here, before any chat screen can send sync events or avatar
        // upload calls.
        ContestChatGroupSync.register();
        GroupAvatarUploadService.register();
        TUIConfigClassic.setMessageListAvatarRadius(ScreenUtil.dip2px(100));
        TUIChatConfigClassic.hideItemsInMoreMenu(1, 6, 7, 8, 10, 9);
        TUIChatConfigClassic.hideItemsWhenLongPressMessage(7, 6, 3);
        TUIChatConfigClassic.setChatMediaBrowseHandler(new IMChatMediaPreviewHelper());
    }
}
