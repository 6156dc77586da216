package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class MyApplyCompeteTwoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private int total_num;
        private List<EnterContestsBean> enter_contests;

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal_num() {
            return total_num;
        }

        public List<EnterContestsBean> getEnter_contests() {
            return enter_contests;
        }

        public static class EnterContestsBean {
            private String pic_big;
            private String contest_name;
            private String regist_start_time;
            private String regist_end_time;
            private int team_status;
            private String contest_id;
            private String enter_url;

            public String getPic_big() {
                return pic_big;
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

            public int getTeam_status() {
                return team_status;
            }

            public String getContest_id() {
                return contest_id;
            }

            public String getEnter_url() {
                return enter_url;
            }
        }
    }
}
