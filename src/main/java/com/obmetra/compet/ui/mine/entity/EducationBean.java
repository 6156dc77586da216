package com.obmetra.compet.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class EducationBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<EduListBean> edu_list;

        public List<EduListBean> getEdu_list() {
            return edu_list;
        }

        public static class EduListBean implements Serializable {
            // a new record (EducationsActivity's add button) is read field by field: empty, not null
            private String school_name = "";
            private String major = "";
            private String begin_date = "";
            private String end_date = "";
            private String degree = "";
            private String school_id = "";
            private String e_id = "";

            public String getSchool_name() {
                return school_name;
            }

            public String getMajor() {
                return major;
            }

            public String getBegin_date() {
                return begin_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public String getDegree() {
                return degree;
            }

            public String getSchool_id() {
                return school_id;
            }

            public void setSchool_id(String school_id) {
                this.school_id = school_id;
            }

            public String getE_id() {
                return e_id;
            }
        }
    }
}
