package com.obmetra.compet.ui.message.entity;

public class ShareMyGradeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String real_name;
        private String name;
        private String awards_name;
        private String level_name;
        private String school;
        private String level_icon;
        private String level;
        private String qr_code;
        private String share_url;
        private String team_number;

        public String getAvatar() {
            return avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getName() {
            return name;
        }

        public String getAwards_name() {
            return awards_name;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getSchool() {
            return school;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public String getLevel() {
            return level;
        }

        public String getQr_code() {
            return qr_code;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getTeam_number() {
            return team_number;
        }
    }
}
