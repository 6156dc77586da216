// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2, not served by any registry): a small in-memory IM service in the
// app's process. Accounts, conversations, messages, unread counts, groups and blacklists live in memory for as long as the
// process runs; what one account sends shows up in the other's conversation, and callbacks come on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_NO_SUCH_GROUP = 10010;
    public static final int ERR_NO_PERMISSION = 10007;
    public static final int ERR_BLOCKED_BY_PEER = 20007;
    public static final String GROUP_TYPE_PUBLIC = "Public";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private int sdkAppID;
    private String loginUser;
    private long nextMessageId;

    /** One account's side of the service. */
    static final class Account {
        String nickName;
        String faceUrl;
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Set<String> blacklist = new HashSet<>();
    }

    static final class Conversation {
        final String id;
        final int type;
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;

        Conversation(String id, int type, String peer) {
            this.id = id;
            this.type = type;
            this.peer = peer;
        }
    }

    static final class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Map<String, Integer> roles = new LinkedHashMap<>();
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID) {
        this.context = context == null ? null : context.getApplicationContext();
        this.sdkAppID = sdkAppID;
        return true;
    }

    /** Signs an account in; the stand-in has no key to check a UserSig against, so any non-empty one is taken. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID and userSig are required");
            return;
        }
        synchronized (this) {
            loginUser = userID;
            account(userID);
        }
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        succeed(callback);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Account self = account(loginUser);
            self.nickName = info.nickName;
            self.faceUrl = info.faceUrl;
        }
        succeed(callback);
    }

    /**
     * Stands for the IM server delivering a message that another account sent from its own device: the message is
     * stored for every receiver as if that account had sent it. groupID null means a one-to-one message to toUserID.
     */
    public void deliverFromServer(String fromUserID, String fromNickName, String toUserID, String groupID, String text) {
        synchronized (this) {
            Account sender = account(fromUserID);
            if (fromNickName != null) {
                sender.nickName = fromNickName;
            }
            if (groupID != null) {
                joinGroupLocked(groupID, fromUserID);
            }
        }
        V2TIMMessage message = getMessageManager().createTextMessage(text);
        store(message, fromUserID, toUserID, groupID);
    }

    // ---- the service ----

    synchronized Account account(String userID) {
        Account account = accounts.get(userID);
        if (account == null) {
            account = new Account();
            accounts.put(userID, account);
        }
        return account;
    }

    synchronized String newMessageId() {
        return "msg-" + (++nextMessageId);
    }

    private static String c2cId(String userID) {
        return "c2c_" + userID;
    }

    private static String groupConversationId(String groupID) {
        return "group_" + groupID;
    }

    private Conversation conversation(Account account, String id, int type, String peer) {
        Conversation conversation = account.conversations.get(id);
        if (conversation == null) {
            conversation = new Conversation(id, type, peer);
            account.conversations.put(id, conversation);
        }
        return conversation;
    }

    synchronized Group group(String groupID) {
        return groups.get(groupID);
    }

    synchronized Group createGroupLocked(String groupType, String groupID, String groupName, String owner) {
        Group group = groups.get(groupID);
        if (group == null) {
            group = new Group();
            group.info.groupID = groupID;
            group.info.groupType = groupType;
            group.info.groupName = groupName;
            group.info.owner = owner;
            groups.put(groupID, group);
            if (owner != null) {
                group.roles.put(owner, V2TIMGroupInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            }
        }
        return group;
    }

    synchronized Group joinGroupLocked(String groupID, String userID) {
        Group group = createGroupLocked(GROUP_TYPE_PUBLIC, groupID, groupID, null);
        if (!group.roles.containsKey(userID)) {
            group.roles.put(userID, V2TIMGroupInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        }
        conversation(account(userID), groupConversationId(groupID), V2TIMConversation.V2TIM_GROUP, groupID);
        return group;
    }

    /** The group's profile with the given account's role in it. */
    synchronized V2TIMGroupInfo groupInfoFor(Group group, String userID) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = group.info.groupID;
        info.groupType = group.info.groupType;
        info.groupName = group.info.groupName;
        info.notification = group.info.notification;
        info.faceUrl = group.info.faceUrl;
        info.owner = group.info.owner;
        Integer role = group.roles.get(userID);
        info.role = role == null ? 0 : role;
        info.memberCount = group.roles.size();
        return info;
    }

    /**
     * Stores a sent message for the sender and every receiver, counts it unread for the receivers and tells the
     * logged-in account's listeners. Returns the sender's copy, or null when the peer has blocked the sender.
     */
    V2TIMMessage store(V2TIMMessage message, String sender, String receiver, String groupID) {
        V2TIMMessage received = null;
        List<String> changed = new ArrayList<>();
        V2TIMMessage sent;
        String viewer;
        synchronized (this) {
            Account from = account(sender);
            message.msgID = newMessageId();
            message.sender = sender;
            message.nickName = from.nickName;
            message.faceUrl = from.faceUrl;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.groupID = groupID;
            message.userID = groupID == null ? receiver : null;
            viewer = loginUser;
            List<String> receivers = new ArrayList<>();
            if (groupID != null) {
                receivers.addAll(joinGroupLocked(groupID, sender).roles.keySet());
                receivers.remove(sender);
            } else {
                if (account(receiver).blacklist.contains(sender)) {
                    return null;
                }
                receivers.add(receiver);
            }
            String senderConversation = groupID != null ? groupConversationId(groupID) : c2cId(receiver);
            conversation(from, senderConversation, groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C,
                    groupID != null ? groupID : receiver).messages.add(message.copyFor(sender));
            if (sender.equals(viewer)) {
                changed.add(senderConversation);
            }
            for (String to : receivers) {
                String id = groupID != null ? groupConversationId(groupID) : c2cId(sender);
                Conversation conversation = conversation(account(to), id,
                        groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C,
                        groupID != null ? groupID : sender);
                conversation.messages.add(message.copyFor(to));
                conversation.unread++;
                if (to.equals(viewer)) {
                    changed.add(id);
                    received = message.copyFor(to);
                }
            }
            sent = message.copyFor(sender);
        }
        if (received != null) {
            V2TIMMessage forListeners = received;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (V2TIMAdvancedMsgListener listener : msgListeners) {
                    listener.onRecvNewMessage(forListeners);
                }
            });
        }
        notifyConversationsChanged(viewer, changed);
        return sent;
    }

    void notifyConversationsChanged(String viewer, List<String> conversationIDs) {
        if (viewer == null || conversationIDs.isEmpty()) {
            return;
        }
        List<V2TIMConversation> snapshots = new ArrayList<>();
        synchronized (this) {
            for (String id : conversationIDs) {
                V2TIMConversation snapshot = snapshot(viewer, id);
                if (snapshot != null) {
                    snapshots.add(snapshot);
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (V2TIMConversationListener listener : conversationListeners) {
                listener.onConversationChanged(snapshots);
            }
        });
    }

    synchronized List<V2TIMMessage> messages(String userID, String conversationID) {
        Conversation conversation = account(userID).conversations.get(conversationID);
        return conversation == null ? new ArrayList<>() : new ArrayList<>(conversation.messages);
    }

    synchronized boolean markRead(String userID, String conversationID) {
        Conversation conversation = account(userID).conversations.get(conversationID);
        if (conversation == null || conversation.unread == 0) {
            return false;
        }
        conversation.unread = 0;
        return true;
    }

    synchronized List<V2TIMConversation> snapshots(String userID) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (String id : account(userID).conversations.keySet()) {
            V2TIMConversation snapshot = snapshot(userID, id);
            if (snapshot != null && snapshot.lastMessage != null) {
                list.add(snapshot);
            }
        }
        list.sort((a, b) -> Long.compare(b.lastMessage.timestamp, a.lastMessage.timestamp));
        return list;
    }

    synchronized V2TIMConversation snapshot(String userID, String conversationID) {
        Conversation conversation = account(userID).conversations.get(conversationID);
        if (conversation == null) {
            return null;
        }
        V2TIMConversation snapshot = new V2TIMConversation();
        snapshot.conversationID = conversation.id;
        snapshot.type = conversation.type;
        snapshot.unreadCount = conversation.unread;
        snapshot.lastMessage = conversation.messages.isEmpty() ? null : conversation.messages.get(conversation.messages.size() - 1);
        if (conversation.type == V2TIMConversation.V2TIM_GROUP) {
            Group group = groups.get(conversation.peer);
            snapshot.groupID = conversation.peer;
            snapshot.groupType = group == null ? null : group.info.groupType;
            snapshot.showName = group == null ? conversation.peer : group.info.groupName;
            snapshot.faceUrl = group == null ? null : group.info.faceUrl;
        } else {
            Account peer = account(conversation.peer);
            snapshot.userID = conversation.peer;
            snapshot.showName = TextUtils.isEmpty(peer.nickName) ? conversation.peer : peer.nickName;
            snapshot.faceUrl = peer.faceUrl;
        }
        return snapshot;
    }

    /** Remembers another account's name and picture, as the chat pages learn them. */
    public synchronized void rememberUserProfile(String userID, String nickName, String faceUrl) {
        if (TextUtils.isEmpty(userID)) {
            return;
        }
        Account account = account(userID);
        if (TextUtils.isEmpty(account.nickName) && !TextUtils.isEmpty(nickName)) {
            account.nickName = nickName;
        }
        if (TextUtils.isEmpty(account.faceUrl) && !TextUtils.isEmpty(faceUrl)) {
            account.faceUrl = faceUrl;
        }
    }

    /** Remembers a group's name and picture as the app's server gave them, for a group the service has not named yet. */
    public synchronized void rememberGroupProfile(String groupID, String groupName, String faceUrl) {
        Group group = groups.get(groupID);
        if (group == null) {
            return;
        }
        if ((TextUtils.isEmpty(group.info.groupName) || group.info.groupName.equals(groupID)) && !TextUtils.isEmpty(groupName)) {
            group.info.groupName = groupName;
        }
        if (TextUtils.isEmpty(group.info.faceUrl) && !TextUtils.isEmpty(faceUrl)) {
            group.info.faceUrl = faceUrl;
        }
    }

    // ---- callbacks on the main thread ----

    void succeed(V2TIMCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(code, desc));
        }
    }

    <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(value));
        }
    }

    <T> void fail(V2TIMValueCallback<T> callback, int code, String desc) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(code, desc));
        }
    }
}
