package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class MyCareCompeteBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private int total_num;
        private List<DataBean.FollowContestsBean> follow_contests;

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal_num() {
            return total_num;
        }

        public List<DataBean.FollowContestsBean> getFollow_contests() {
            return follow_contests;
        }

        public static class FollowContestsBean {
            private String pic_big;
            private String contest_name;
            private String is_contest_status;
            private String contest_start_time;
            private String contest_end_time;
            private String regist_start_time;
            private String regist_end_time;
            private String look_count;
            private String organiser;
            private String focus_num;
            private String contest_level_name;
            private String enter_range;
            private String time_status;
            private String time_days;
            private String contest_id;

            public String getPic_big() {
                return pic_big;
            }

            public String getContest_name() {
                return contest_name;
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

            public String getRegist_start_time() {
                return regist_start_time;
            }

            public String getRegist_end_time() {
                return regist_end_time;
            }

            public String getLook_count() {
                return look_count;
            }

            public String getOrganiser() {
                return organiser;
            }

            public String getFocus_num() {
                return focus_num;
            }

            public String getContest_level_name() {
                return contest_level_name;
            }

            public String getEnter_range() {
                return enter_range;
            }

            public String getTime_status() {
                return time_status;
            }

            public String getTime_days() {
                return time_days;
            }

            public String getContest_id() {
                return contest_id;
            }
        }
    }
}
