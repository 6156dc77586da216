// Stand-in for Tencent's TUIKit conversation module (com.tencent.qcloud.tuikit.tuiconversation, a source module not served by any registry).
// One row of the conversation list, made from an IM conversation.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    private final String id;
    private final String title;
    private final String iconPath;
    private final boolean group;
    private final String groupType;
    private final boolean top;
    private final DraftInfo draft;
    private final V2TIMMessage lastMessage;
    private final int unRead;
    private final List<Object> groupAtInfoList = new ArrayList<>();

    public ConversationInfo(V2TIMConversation conversation) {
        group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        id = group ? conversation.getGroupID() : conversation.getUserID();
        title = conversation.getShowName();
        iconPath = conversation.getFaceUrl();
        groupType = conversation.getGroupType();
        top = conversation.isPinned();
        lastMessage = conversation.getLastMessage();
        unRead = conversation.getUnreadCount();
        if (conversation.getDraftText() != null) {
            draft = new DraftInfo();
            draft.setDraftText(conversation.getDraftText());
            draft.setDraftTime(conversation.getDraftTimestamp());
        } else {
            draft = null;
        }
    }

    /** The peer's user id, or the group id. */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public boolean isGroup() {
        return group;
    }

    public String getGroupType() {
        return groupType;
    }

    public List<Object> getGroupAtInfoList() {
        return groupAtInfoList;
    }

    public boolean isTop() {
        return top;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    /** Seconds since the epoch; 0 without a message. */
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getTimestamp();
    }

    public int getUnRead() {
        return unRead;
    }
}
