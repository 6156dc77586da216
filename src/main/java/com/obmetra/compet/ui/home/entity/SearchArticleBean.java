package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class SearchArticleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int total_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListBean {
            private String journal_id;
            private String collect_count;
            private String look_count;
            private String title;
            private String nick_name;
            private String univs_name;
            private String major;
            private String journal_summary;
            private String avatar;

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

            public String getTitle() {
                return title;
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

            public String getJournal_summary() {
                return journal_summary;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
