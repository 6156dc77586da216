package com.obmetra.compet.ui.home.entity;

import com.obmetra.compet.ui.moment.entity.CommentChildBean;

import java.util.List;

public class WonderfulDiscussDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_num;
        private CommentBean comment;

        public int getTotal_num() {
            return total_num;
        }

        public CommentBean getComment() {
            return comment;
        }

        public static class CommentBean {
            private List<CommentChildBean> l2_comment;
            private String comment_id;
            private String create_uid;
            private String nick_name;
            private String to_nick_name;
            private String content;
            private String avatar;
            private String create_time;
            private String univs_name;
            private int is_digg;
            private String digg_count;
            private String vip_level;
            private String level;
            private String enter_num;

            public List<CommentChildBean> getL2_comment() {
                return l2_comment;
            }

            public void setL2_comment(List<CommentChildBean> l2_comment) {
                this.l2_comment = l2_comment;
            }

            public String getComment_id() {
                return comment_id;
            }

            public String getCreate_uid() {
                return create_uid;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getTo_nick_name() {
                return to_nick_name;
            }

            public String getContent() {
                return content;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUnivs_name() {
                return univs_name;
            }

            public int getIs_digg() {
                return is_digg;
            }

            public void setIs_digg(int is_digg) {
                this.is_digg = is_digg;
            }

            public String getDigg_count() {
                return digg_count;
            }

            public void setDigg_count(String digg_count) {
                this.digg_count = digg_count;
            }

            public String getVip_level() {
                return vip_level;
            }

            public String getLevel() {
                return level;
            }

            public String getEnter_num() {
                return enter_num;
            }
        }
    }
}
