package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class JobDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private JobBean job;
        private int is_login;
        private int has_resume;
        private int is_send;

        public JobBean getJob() {
            return job;
        }

        public int getIs_login() {
            return is_login;
        }

        public int getHas_resume() {
            return has_resume;
        }

        public int getIs_send() {
            return is_send;
        }

        public static class JobBean {
            private CompanyBean company;
            private String id;
            private String name;
            private String reward;
            private String addr;
            private String intern_time;
            private String education;
            private List<String> benefits;
            private String desc;

            public CompanyBean getCompany() {
                return company;
            }

            public String getId() {
                return id;
            }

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

            public List<String> getBenefits() {
                return benefits;
            }

            public String getDesc() {
                return desc;
            }

            public static class CompanyBean {
                private String c_id;
                private String icon_url;
                private String short_name;
                private String financing_stage;
                private String people_count;
                private String c_field;

                public String getC_id() {
                    return c_id;
                }

                public String getIcon_url() {
                    return icon_url;
                }

                public String getShort_name() {
                    return short_name;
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
            }
        }
    }
}
