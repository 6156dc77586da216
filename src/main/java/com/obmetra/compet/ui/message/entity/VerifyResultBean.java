package com.obmetra.compet.ui.message.entity;

import java.io.Serializable;

public class VerifyResultBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String real_name;
        private String school;
        private String awards_name;
        private String cert_number;
        private String teacher_name;
        private String cert_verify_img;

        public String getName() {
            return name;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getSchool() {
            return school;
        }

        public String getAwards_name() {
            return awards_name;
        }

        public String getCert_number() {
            return cert_number;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getCert_verify_img() {
            return cert_verify_img;
        }
    }
}
