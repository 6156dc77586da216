// Stand-in for Tencent's TUIKit core module (com.tencent.qcloud.tuicore, a source module not served by any registry).
// What an offline push carries about its chat (Gson bean of the push's "entity"): action 1 opens the chat of the sender.
package com.tencent.qcloud.tuicore.push;

public class OfflinePushExtBusinessInfo {
    private int action;
    private int chatType;
    private String sender;

    public int getChatAction() {
        return action;
    }

    public int getChatType() {
        return chatType;
    }

    public String getSenderId() {
        return sender;
    }
}
