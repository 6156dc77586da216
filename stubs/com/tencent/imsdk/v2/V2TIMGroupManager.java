// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2, not served by any registry): a small in-memory IM service in the
// app's process. Accounts, conversations, messages, unread counts, groups and blacklists live in memory for as long as the
// process runs; what one account sends shows up in the other's conversation, and callbacks come on the main thread.
// Groups: the account that creates one owns it; owner and admins may change its profile, and the changes stick.
package com.tencent.imsdk.v2;

public class V2TIMGroupManager {
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        manager.createGroupLocked(groupType, groupID, groupName, user);
        manager.joinGroupLocked(groupID, user);
        manager.succeed(callback, groupID);
    }

    /** Joins the logged-in account to a group (the app's server has admitted it). */
    public void joinGroup(String groupID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        manager.joinGroupLocked(groupID, user);
        manager.succeed(callback);
    }

    public void getGroupInfo(String groupID, V2TIMValueCallback<V2TIMGroupInfo> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        V2TIMManager.Group group = manager.group(groupID);
        if (group == null) {
            manager.fail(callback, V2TIMManager.ERR_NO_SUCH_GROUP, "no group " + groupID);
            return;
        }
        manager.succeed(callback, manager.groupInfoFor(group, manager.getLoginUser()));
    }

    /** Sets the name, notice and picture that the info holds (null leaves one as it is). */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        V2TIMManager.Group group = info == null ? null : manager.group(info.groupID);
        if (group == null) {
            manager.fail(callback, V2TIMManager.ERR_NO_SUCH_GROUP, "no such group");
            return;
        }
        synchronized (manager) {
            Integer role = group.roles.get(user);
            if (role == null || role < V2TIMGroupInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                manager.fail(callback, V2TIMManager.ERR_NO_PERMISSION, "only the owner or an admin may change the group");
                return;
            }
            if (info.groupName != null) {
                group.info.groupName = info.groupName;
            }
            if (info.notification != null) {
                group.info.notification = info.notification;
            }
            if (info.faceUrl != null) {
                group.info.faceUrl = info.faceUrl;
            }
        }
        manager.succeed(callback);
    }
}
