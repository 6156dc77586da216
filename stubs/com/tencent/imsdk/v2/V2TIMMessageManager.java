// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2, not served by any registry): a small in-memory IM service in the
// app's process. Accounts, conversations, messages, unread counts, groups and blacklists live in memory for as long as the
// process runs; what one account sends shows up in the other's conversation, and callbacks come on the main thread.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.List;

public class V2TIMMessageManager {
    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    /** Sends to one account (receiver) or to a group (groupID); the callback gets the stored message. */
    public void sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String sender = manager.getLoginUser();
        if (sender == null) {
            manager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (message == null || (TextUtils.isEmpty(receiver) && TextUtils.isEmpty(groupID))) {
            manager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "a message and a receiver or group are required");
            return;
        }
        V2TIMMessage sent = manager.store(message, sender, TextUtils.isEmpty(groupID) ? receiver : null,
                TextUtils.isEmpty(groupID) ? null : groupID);
        if (sent == null) {
            manager.fail(callback, V2TIMManager.ERR_BLOCKED_BY_PEER, "the receiver has blocked the sender");
        } else {
            manager.succeed(callback, sent);
        }
    }

    /** The messages of one of the logged-in account's conversations, oldest first. */
    public void getHistoryMessageList(String conversationID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        manager.succeed(callback, manager.messages(user, conversationID));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.remove(listener);
    }
}
