package com.obmetra.compet.ui.message.entity;

public class MyGradeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ele_prize_url;
        private boolean is_pdf_order_get;
        private String pdf_prize_url;
        private String level;
        private String member_id;
        private String name;
        private String real_name;
        private String school;
        private String awards_name;
        private String team_number;
        private String level_icon;

        public String getEle_prize_url() {
            return ele_prize_url;
        }

        public boolean isIs_pdf_order_get() {
            return is_pdf_order_get;
        }

        public String getPdf_prize_url() {
            return pdf_prize_url;
        }

        public String getLevel() {
            return level;
        }

        public String getMember_id() {
            return member_id;
        }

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

        public String getTeam_number() {
            return team_number;
        }

        public String getLevel_icon() {
            return level_icon;
        }
    }
}
