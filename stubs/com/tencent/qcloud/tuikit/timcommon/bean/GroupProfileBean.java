// Stand-in for Tencent's TUIKit common module (com.tencent.qcloud.tuikit.timcommon, a source module not served by any registry).
// A group's profile as the group pages hand it on (a Serializable extra).
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMGroupInfo;

import java.io.Serializable;

public class GroupProfileBean implements Serializable {
    private final String groupID;
    private String notification;
    private final int roleInGroup;

    public GroupProfileBean(V2TIMGroupInfo info) {
        this.groupID = info.getGroupID();
        this.notification = info.getNotification();
        this.roleInGroup = info.getRole();
    }

    public String getGroupID() {
        return groupID;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    /** The owner and the admins manage the group. */
    public boolean canManage() {
        return roleInGroup >= V2TIMGroupInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
    }
}
