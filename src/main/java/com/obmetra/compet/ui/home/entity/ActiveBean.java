package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class ActiveBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ActiveListBean> active_list;
        private int total_num;
        private int total_page;

        public List<ActiveListBean> getActive_list() {
            return active_list;
        }

        public int getTotal_num() {
            return total_num;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ActiveListBean {
            private String active_id;
            private String fee;
            private String pic_big;
            private String time_name;
            private int time_status;
            private String name;
            private String organiser;
            private String time_days;
            private String visit_count;
            private String enroll_count;
            private String active_start_time;
            private String active_end_time;
            private String address;
            private List<VisitersBean> visiters;

            public String getActive_id() {
                return active_id;
            }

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

            public String getActive_start_time() {
                return active_start_time;
            }

            public String getActive_end_time() {
                return active_end_time;
            }

            public String getAddress() {
                return address;
            }

            public List<VisitersBean> getVisiters() {
                return visiters;
            }

            public static class VisitersBean {
                private String avatar;

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
