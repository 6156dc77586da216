package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class SearchActiveBean {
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
            private String active_id;
            private String name;
            private String regist_start_time;
            private String regist_end_time;
            private String label_type;
            private String label;
            private String img_url;
            private String fee;
            private String address;
            private String time_name;
            private String time_status;

            public String getActive_id() {
                return active_id;
            }

            public String getName() {
                return name;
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

            public String getFee() {
                return fee;
            }

            public String getAddress() {
                return address;
            }

            public String getTime_name() {
                return time_name;
            }

            public String getTime_status() {
                return time_status;
            }
        }
    }
}
