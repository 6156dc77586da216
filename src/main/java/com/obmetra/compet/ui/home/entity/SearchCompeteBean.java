package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class SearchCompeteBean {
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
            private String contest_id;
            private String contest_name;
            private String regist_start_time;
            private String regist_end_time;
            private String label_type;
            private String label;
            private String img_url;
            private String default_back_img;
            private String default_back_icon;
            private String is_contest_status;
            private String contest_start_time;
            private String contest_end_time;
            private String time_status;
            private String time_days;

            public String getContest_id() {
                return contest_id;
            }

            public String getContest_name() {
                return contest_name;
            }

            public String getRegist_start_time() {
                return regist_start_time;
            }

            public String getRegist_end_time() {
                return regist_end_time;
            }

            public String getLabel_type() {
                return label_type;
            }

            public String getLabel() {
                return label;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getDefault_back_img() {
                return default_back_img;
            }

            public String getDefault_back_icon() {
                return default_back_icon;
            }

            public String getIs_contest_status() {
                return is_contest_status;
            }

            public String getContest_start_time() {
                return contest_start_time;
            }

            public String getContest_end_time() {
                return contest_end_time;
            }

            public String getTime_status() {
                return time_status;
            }

            public String getTime_days() {
                return time_days;
            }
        }
    }
}
