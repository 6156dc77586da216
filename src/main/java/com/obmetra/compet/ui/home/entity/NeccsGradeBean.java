package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class NeccsGradeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String school;
        private String name;
        private String type;
        private String first_result;
        private String final_result;
        private String first_level;
        private String c_number;
        private String school_level;
        private String id;
        private int is_start_cert_download;
        private int is_show_cert;

        public String getSchool() {
            return school;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getFirst_result() {
            return first_result;
        }

        public String getFinal_result() {
            return final_result;
        }

        public String getFirst_level() {
            return first_level;
        }

        public String getC_number() {
            return c_number;
        }

        public String getSchool_level() {
            return school_level;
        }

        public String getId() {
            return id;
        }

        public int getIs_start_cert_download() {
            return is_start_cert_download;
        }

        public int getIs_show_cert() {
            return is_show_cert;
        }
    }
}
