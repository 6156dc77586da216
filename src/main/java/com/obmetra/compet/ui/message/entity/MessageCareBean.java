package com.obmetra.compet.ui.message.entity;

import java.util.List;

public class MessageCareBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int total_page;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            private String create_uid;
            private int has_follow;
            private String avatar;
            private String vip_level;
            private String level;
            private String real_name;
            private String create_time_msg;
            private String uid;

            public String getCreate_uid() {
                return create_uid;
            }

            public int getHas_follow() {
                return has_follow;
            }

            public void setHas_follow(int has_follow) {
                this.has_follow = has_follow;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getVip_level() {
                return vip_level;
            }

            public String getLevel() {
                return level;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getCreate_time_msg() {
                return create_time_msg;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
