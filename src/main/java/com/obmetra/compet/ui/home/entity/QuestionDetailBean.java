package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class QuestionDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ThreadDetailBean threadDetail;

        public ThreadDetailBean getThreadDetail() {
            return threadDetail;
        }

        public static class ThreadDetailBean {
            private String uid;
            private String title;
            private int is_collect;
            private int collect_count;
            private String create_time;
            private String look_count;
            private int is_follow;
            private int source;
            private String source_id;
            private int comment_count;
            private UinfoBean uinfo;
            private List<String> tags;
            private String source_name;
            private String content;

            public String getUid() {
                return uid;
            }

            public String getTitle() {
                return title;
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

            public String getLook_count() {
                return look_count;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public int getSource() {
                return source;
            }

            public String getSource_id() {
                return source_id;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public UinfoBean getUinfo() {
                return uinfo;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getSource_name() {
                return source_name;
            }

            public String getContent() {
                return content;
            }

            public static class UinfoBean {
                private String avatar;
                private String nick_name;
                private String level;

                public String getAvatar() {
                    return avatar;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public String getLevel() {
                    return level;
                }
            }
        }
    }
}
