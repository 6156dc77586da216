package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class ArticleDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private JournalBean journal;

        public JournalBean getJournal() {
            return journal;
        }

        public static class JournalBean {
            private String uid;
            private String title;
            private int is_follow;
            private int is_collect;
            private int collect_count;
            private String create_time;
            private String content_length;
            private String look_count;
            private int is_reprint;
            private int comment_count;
            private String reprint_url;
            private String avatar;
            private String nick_name;
            private String level;
            private List<String> tags;
            private String content;

            public String getUid() {
                return uid;
            }

            public String getTitle() {
                return title;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(int collect_count) {
                this.collect_count = collect_count;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getContent_length() {
                return content_length;
            }

            public String getLook_count() {
                return look_count;
            }

            public int getIs_reprint() {
                return is_reprint;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public String getReprint_url() {
                return reprint_url;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getLevel() {
                return level;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
