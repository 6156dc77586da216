// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2, not served by any registry): a small in-memory IM service in the
// app's process. Accounts, conversations, messages, unread counts, groups and blacklists live in memory for as long as the
// process runs; what one account sends shows up in the other's conversation, and callbacks come on the main thread.
// The blacklist: a blocked account's one-to-one messages no longer reach the account that blocked it.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendshipManager {
    public void addToBlackList(List<String> userIDs, V2TIMCallback callback) {
        change(userIDs, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDs, V2TIMCallback callback) {
        change(userIDs, false, callback);
    }

    private void change(List<String> userIDs, boolean add, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (manager) {
            if (add) {
                manager.account(user).blacklist.addAll(userIDs);
            } else {
                manager.account(user).blacklist.removeAll(userIDs);
            }
        }
        manager.succeed(callback);
    }
}
