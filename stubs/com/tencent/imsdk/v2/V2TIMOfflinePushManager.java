// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2, not served by any registry): a small in-memory IM service in the
// app's process. Accounts, conversations, messages, unread counts, groups and blacklists live in memory for as long as the
// process runs; what one account sends shows up in the other's conversation, and callbacks come on the main thread.
// Offline push needs a vendor push service, which is not here: the config and the app state are kept and accepted.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;
    private boolean background;
    private int backgroundUnread;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        V2TIMManager.getInstance().succeed(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        background = true;
        backgroundUnread = unreadCount;
        V2TIMManager.getInstance().succeed(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        background = false;
        V2TIMManager.getInstance().succeed(callback);
    }
}
