package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class MyPublishArticleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<JournalsBean> journals;
        private int total_page;
        private int total_num;

        public List<JournalsBean> getJournals() {
            return journals;
        }

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal_num() {
            return total_num;
        }

        public static class JournalsBean {
            private String journal_id;
            private String collect_count;
            private String look_count;
            private String avatar;
            private String nick_name;
            private String univs_name;
            private String major;
            private String title;
            private String summary;
            private String uid;

            public String getJournal_id() {
                return journal_id;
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

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getUnivs_name() {
                return univs_name;
            }

            public String getMajor() {
                return major;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
