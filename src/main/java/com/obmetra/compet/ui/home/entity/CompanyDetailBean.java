package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class CompanyDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CompanyBean company;
        private List<JobListBean> job_list;

        public CompanyBean getCompany() {
            return company;
        }

        public List<JobListBean> getJob_list() {
            return job_list;
        }

        public static class CompanyBean {
            private String c_name;
            private String financing_stage;
            private String people_count;
            private String c_field;
            private String icon_url;
            private List<String> benefits;
            private String long_desc;

            public String getC_name() {
                return c_name;
            }

            public String getFinancing_stage() {
                return financing_stage;
            }

            public String getPeople_count() {
                return people_count;
            }

            public String getC_field() {
                return c_field;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public List<String> getBenefits() {
                return benefits;
            }

            public String getLong_desc() {
                return long_desc;
            }
        }

        public static class JobListBean {
            private String name;
            private String reward;
            private String addr;
            private String intern_time;
            private String education;
            private String publish_time;
            private String id;

            public String getName() {
                return name;
            }

            public String getReward() {
                return reward;
            }

            public String getAddr() {
                return addr;
            }

            public String getIntern_time() {
                return intern_time;
            }

            public String getEducation() {
                return education;
            }

            public String getPublish_time() {
                return publish_time;
            }

            public String getId() {
                return id;
            }
        }
    }
}
