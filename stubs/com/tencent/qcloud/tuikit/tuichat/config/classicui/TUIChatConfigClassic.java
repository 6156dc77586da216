// Stand-in for Tencent's TUIKit chat module (com.tencent.qcloud.tuikit.tuichat, a modified source module not served by any registry).
// Settings of the chat pages that the app makes once.
package com.tencent.qcloud.tuikit.tuichat.config.classicui;

import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatMediaBrowseHandler;

public class TUIChatConfigClassic {
    private static int[] hiddenMoreMenuItems = new int[0];
    private static int[] hiddenLongPressItems = new int[0];
    private static ChatMediaBrowseHandler chatMediaBrowseHandler;
    private static boolean useExternalChatHeader;

    public static void hideItemsInMoreMenu(int... items) {
        hiddenMoreMenuItems = items;
    }

    public static void hideItemsWhenLongPressMessage(int... items) {
        hiddenLongPressItems = items;
    }

    public static void setChatMediaBrowseHandler(ChatMediaBrowseHandler handler) {
        chatMediaBrowseHandler = handler;
    }

    /** With an external header the host shows the chat's title, and the chat page shows none. */
    public static void setUseExternalChatHeader(boolean use) {
        useExternalChatHeader = use;
    }

    public static boolean isUseExternalChatHeader() {
        return useExternalChatHeader;
    }
}
