/*
 * Getter-only holder of a code, a message and a DataBean with identity, speaking permission, group
 * id and status; with no setters, its fields stay at their defaults unless written reflectively.
 */
package com.obmetra.compet.ui.home.entity;

public class ContestChatGroupJoinBean {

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

        private Integer identity;//用户身份
        private Integer can_speak;//是否可以发言 1 可以
        private String im_group_id;//群ID
        private String status;//状态

        public String getStatus() {
            return status;
        }

        public String getImGroupId() {
            return im_group_id;
        }

        public Integer getIdentity() {
            return identity;
        }

        public Integer getCanSpeak() {
            return can_speak;
        }

        /**
         * Null counts as allowed, and after that only 1 does: 0 or 2 give false. Checking null
         * first keeps the Integer from being unboxed while null.
         */
        public boolean canSpeak(){
            return can_speak == null || can_speak == 1;
        }

    }

}
