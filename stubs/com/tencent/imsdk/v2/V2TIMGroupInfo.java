// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2, not served by any registry): a small in-memory IM service in the
// app's process. Accounts, conversations, messages, unread counts, groups and blacklists live in memory for as long as the
// process runs; what one account sends shows up in the other's conversation, and callbacks come on the main thread.
// A group's profile, with the logged-in account's role in it.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;
    String groupID;
    String groupType;
    String groupName;
    String notification;
    String faceUrl;
    String owner;
    int role;
    int memberCount;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getOwner() {
        return owner;
    }

    public int getRole() {
        return role;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
