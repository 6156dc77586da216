/*
 * Holds a contest chat-group status response made of an integer code, a message and a data
 * payload. The nested DataBean carries two integer flags and the list of groups, and each
 * GroupBean exposes checks derived from its user status and speaking flag. Only a group's user
 * status and speak flag can change after the object is built, through its two setters.
 */
package com.obmetra.compet.ui.home.entity;

import java.util.Collections;
import java.util.List;

/**
 * 赛事聊天室群组状态实体。
 */
public class ContestChatGroupStatusBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_open;

        private int is_enter;

        private List<GroupBean> groups;

        public int getIsOpen() {
            return is_open;
        }

        public int getIsEnter() {
            return is_enter;
        }

        public List<GroupBean> getGroups() {
            // Returns an immutable empty list instead of null when groups was never set, so
            // callers can iterate without a null check, but adding to that empty list throws.
            return groups == null ? Collections.<GroupBean>emptyList() : groups;
        }
    }

    public static class GroupBean {
        private long id;

        /** IM 云端群组 ID */
        private String im_group_id;

        private String name;

        private String face_url;

        private String notification;

        private int member_count;

        private int allow_guest_apply;

        private int guest_speak;

        private int mute_mode;

        private int user_status;

        private int identity;

        /**
         * Boxed so that an absent value stays null, which canSpeak treats as allowed.
         */
        private Integer can_speak;

        public long getId() {
            return id;
        }

        public String getImGroupId() {
            return im_group_id;
        }

        public String getName() {
            return name;
        }

        public String getFaceUrl() {
            return face_url;
        }

        public String getNotification() {
            return notification;
        }

        public int getMemberCount() {
            return member_count;
        }

        public int getAllowGuestApply() {
            return allow_guest_apply;
        }

        public int getGuestSpeak() {
            return guest_speak;
        }

        public int getMuteMode() {
            return mute_mode;
        }

        /** 1=已加入；2=申请中 */
        public int getUserStatus() {
            return user_status;
        }

        public int getIdentity() {
            return identity;
        }

        /**
         * Both checks compare user_status directly, so any other value, including the default 0,
         * makes isJoined and isApplying both false.
         */
        public boolean isJoined() {
            return user_status == 1;
        }

        public boolean isApplying() {
            return user_status == 2;
        }

        /**
         * Null or 1 allows speaking; any other value, such as 0, denies it.
         */
        public boolean canSpeak() {
            return can_speak == null || can_speak == 1;
        }

        /**
         * Changes local state only, for example setting 2 makes isApplying true and isJoined
         * false.
         */
        public void setUserStatus(int user_status) {
            this.user_status = user_status;
        }

        public void setCanSpeak(Integer can_speak) {
            this.can_speak = can_speak;
        }
    }
}
