package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class SearchPeopleBean {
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
            private int is_follow;
            private String uid;
            private String univs_name;
            private String begin_date;
            private String major;
            private String lastlogin;
            private String avatar;
            private String vip_level;
            private String level;
            private String real_name;
            private String sex;

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public String getUid() {
                return uid;
            }

            public String getUnivs_name() {
                return univs_name;
            }

            public String getBegin_date() {
                return begin_date;
            }

            public String getMajor() {
                return major;
            }

            public String getLastlogin() {
                return lastlogin;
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

            public String getSex() {
                return sex;
            }
        }
    }
}
