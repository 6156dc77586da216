package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class MyActiveBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private int total_num;
        private List<DataBean.FollowActivesBean> follow_actives;

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal_num() {
            return total_num;
        }

        public List<DataBean.FollowActivesBean> getFollow_actives() {
            return follow_actives;
        }

        public static class FollowActivesBean {
            private String fee;
            private String pic_big;
            private String time_name;
            private int time_status;
            private String name;
            private String organiser;
            private String time_days;
            private String visit_count;
            private String enroll_count;
            private String active_id;

            public String getFee() {
                return fee;
            }

            public String getPic_big() {
                return pic_big;
            }

            public String getTime_name() {
                return time_name;
            }

            public int getTime_status() {
                return time_status;
            }

            public String getName() {
                return name;
            }

            public String getOrganiser() {
                return organiser;
            }

            public String getTime_days() {
                return time_days;
            }

            public String getVisit_count() {
                return visit_count;
            }

            public String getEnroll_count() {
                return enroll_count;
            }

            public String getActive_id() {
                return active_id;
            }
        }
    }
}
