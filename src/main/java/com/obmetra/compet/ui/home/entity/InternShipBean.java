package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class InternShipBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String web_pic_big;
            private String contest_name;
            private String regist_start_time;
            private String regist_end_time;
            private String contest_start_time;
            private String contest_end_time;
            private String contest_id;

            public String getWeb_pic_big() {
                return web_pic_big;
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

            public String getContest_start_time() {
                return contest_start_time;
            }

            public String getContest_end_time() {
                return contest_end_time;
            }

            public String getContest_id() {
                return contest_id;
            }
        }
    }
}
