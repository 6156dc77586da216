package com.obmetra.compet.ui.mine.activity;

import com.obmetra.compet.ui.mine.entity.InterestedUserBean;

import java.util.List;

public class OtherCenterBean {
    private UserInfoBean user_info;
    private List<InterestedUserBean> interested_user;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public List<InterestedUserBean> getInterested_user() {
        return interested_user;
    }

    public static class UserInfoBean {
        private int follow_status;
        private int black_status;
        private String nick_name;
        private String avatar;
        private String show_energy;
        private String uid;
        private String signature;
        private String fans;
        private String follows;
        private String ip;
        private String ip_address;
        private String vip_level;
        private String univs_name;
        private String major;
        private String level_name;
        private String role_id;
        private String enter_count;
        private int is_show_contest;
        private String my_publish;
        private String my_collect;
        private String sex;
        private int is_follow;
        private String lastlogin;
        private String lat;
        private String lng;
        private String real_name;
        private String level;

        public int getFollow_status() {
            return follow_status;
        }

        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        public int getBlack_status() {
            return black_status;
        }

        public void setBlack_status(int black_status) {
            this.black_status = black_status;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getShow_energy() {
            return show_energy;
        }

        public String getUid() {
            return uid;
        }

        public String getSignature() {
            return signature;
        }

        public String getFans() {
            return fans;
        }

        public String getFollows() {
            return follows;
        }

        public String getIp() {
            return ip;
        }

        public String getIp_address() {
            return ip_address;
        }

        public String getVip_level() {
            return vip_level;
        }

        public String getUnivs_name() {
            return univs_name;
        }

        public String getMajor() {
            return major;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getEnter_count() {
            return enter_count;
        }

        public int getIs_show_contest() {
            return is_show_contest;
        }

        public String getMy_publish() {
            return my_publish;
        }

        public String getMy_collect() {
            return my_collect;
        }

        public String getSex() {
            return sex;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getLastlogin() {
            return lastlogin;
        }

        public void setLastlogin(String lastlogin) {
            this.lastlogin = lastlogin;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getLevel() {
            return level;
        }
    }
}
