// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2, not served by any registry): a small in-memory IM service in the
// app's process. Accounts, conversations, messages, unread counts, groups and blacklists live in memory for as long as the
// process runs; what one account sends shows up in the other's conversation, and callbacks come on the main thread.
// Hears the messages that reach the logged-in account.
package com.tencent.imsdk.v2;

public interface V2TIMAdvancedMsgListener {
    void onRecvNewMessage(V2TIMMessage message);
}
