package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class QuestionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ThreadListBean> thread_list;
        private int total_page;

        public List<ThreadListBean> getThread_list() {
            return thread_list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ThreadListBean {
            private String uid;
            private String thread_id;
            private String collect_count;
            private String look_count;
            private int source;
            private String source_id;
            private String avatar;
            private String create_time;
            private String nick_name;
            private String univs_name;
            private String source_name;
            private String major;
            private String title;

            public String getUid() {
                return uid;
            }

            public String getThread_id() {
                return thread_id;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getLook_count() {
                return look_count;
            }

            public void setLook_count(String look_count) {
                this.look_count = look_count;
            }

            public int getSource() {
                return source;
            }

            public String getSource_id() {
                return source_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getUnivs_name() {
                return univs_name;
            }

            public String getSource_name() {
                return source_name;
            }

            public String getMajor() {
                return major;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
