package com.obmetra.compet.ui.message.entity;

import java.util.List;

public class MessageCommentBean {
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
            private String type_id;
            private String comment_id;
            private String reply_img;
            private String avatar;
            private String real_name;
            private String create_time_msg;
            private String content;
            private String reply_content;
            private String vip_level;
            private String level;
            private String create_uid;

            public String getType_id() {
                return type_id;
            }

            public String getComment_id() {
                return comment_id;
            }

            public String getReply_img() {
                return reply_img;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getCreate_time_msg() {
                return create_time_msg;
            }

            public String getContent() {
                return content;
            }

            public String getReply_content() {
                return reply_content;
            }

            public String getVip_level() {
                return vip_level;
            }

            public String getLevel() {
                return level;
            }

            public String getCreate_uid() {
                return create_uid;
            }
        }
    }
}
