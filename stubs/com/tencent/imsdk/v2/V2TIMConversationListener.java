// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2, not served by any registry): a small in-memory IM service in the
// app's process. Accounts, conversations, messages, unread counts, groups and blacklists live in memory for as long as the
// process runs; what one account sends shows up in the other's conversation, and callbacks come on the main thread.
// Hears every change of the logged-in account's conversations: a new message, a read mark.
package com.tencent.imsdk.v2;

import java.util.List;

public interface V2TIMConversationListener {
    void onConversationChanged(List<V2TIMConversation> conversations);
}
