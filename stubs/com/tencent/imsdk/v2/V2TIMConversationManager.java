// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2, not served by any registry): a small in-memory IM service in the
// app's process. Accounts, conversations, messages, unread counts, groups and blacklists live in memory for as long as the
// process runs; what one account sends shows up in the other's conversation, and callbacks come on the main thread.
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {
    /** The logged-in account's conversations that hold a message, the latest first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        manager.succeed(callback, manager.snapshots(user));
    }

    /** One conversation; an empty one when nothing has been said in it yet. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation conversation = manager.snapshot(user, conversationID);
        if (conversation == null) {
            conversation = new V2TIMConversation();
            conversation.conversationID = conversationID;
            boolean group = conversationID.startsWith("group_");
            conversation.type = group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            String peer = conversationID.substring(conversationID.indexOf('_') + 1);
            if (group) {
                conversation.groupID = peer;
            } else {
                conversation.userID = peer;
            }
            conversation.showName = peer;
        }
        manager.succeed(callback, conversation);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        long total = 0;
        for (V2TIMConversation conversation : manager.snapshots(user)) {
            total += conversation.unreadCount;
        }
        manager.succeed(callback, total);
    }

    public void cleanConversationUnreadMessageCount(String conversationID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (manager.markRead(user, conversationID)) {
            manager.notifyConversationsChanged(user, Collections.singletonList(conversationID));
        }
        manager.succeed(callback);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().conversationListeners.add(listener);
    }
}
