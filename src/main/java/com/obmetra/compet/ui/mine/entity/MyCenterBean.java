package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class MyCenterBean {
    private AdverBean adver;
    private UserInfoBean user_info;
    private List<BannerBean> banner;
    private CustomInfoBean custom_info;
    private String my_vip_level;
    private String my_vip_end_time_str;
    private String vip_remind;
    private String my_vip_expired;
    private String my_vip_end_time;
    private String vip_custom_img_url;
    private String certificate_num;
    private int is_show_neccs_custom;
    private String neccs_custom_url;
    private int is_app_calendar_remind;

    public AdverBean getAdver() {
        return adver;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public CustomInfoBean getCustom_info() {
        return custom_info;
    }

    public String getMy_vip_level() {
        return my_vip_level;
    }

    public String getMy_vip_end_time_str() {
        return my_vip_end_time_str;
    }

    public String getVip_remind() {
        return vip_remind;
    }

    public String getMy_vip_expired() {
        return my_vip_expired;
    }

    public String getMy_vip_end_time() {
        return my_vip_end_time;
    }

    public String getVip_custom_img_url() {
        return vip_custom_img_url;
    }

    public String getCertificate_num() {
        return certificate_num;
    }

    public int getIs_show_neccs_custom() {
        return is_show_neccs_custom;
    }

    public String getNeccs_custom_url() {
        return neccs_custom_url;
    }

    public int getIs_app_calendar_remind() {
        return is_app_calendar_remind;
    }

    public static class AdverBean {
    }

    public static class BannerBean {
        private String source_type;
        private String source_id;
        private String img_url;
        private String title;
        private String summary;
        private String url;

        public String getSource_type() {
            return source_type;
        }

        public String getSource_id() {
            return source_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class CustomInfoBean {
        private String custom_wx_link;
        private String neccs_wx_link;

        public String getCustom_wx_link() {
            return custom_wx_link;
        }

        public String getNeccs_wx_link() {
            return neccs_wx_link;
        }
    }

    public static class UserInfoBean {
        private String role_id;
        private String reg_day;
        private String avatar;
        private String sex;
        private String real_name;
        private String signature;
        private String univs_name;
        private String major;
        private String interested_label_count;
        private String uid;
        private String vote_count;
        private String h5_url;
        private String appid;
        private String cancel_days;
        private int is_show_replenish;
        private String show_energy;
        private String tel;
        private String email;
        private boolean ai_show;
        private String vip_level;
        private String level;
        private String my_publish;
        private String fans;
        private String follows;
        private int is_show_contest;
        private int is_app_show_square_num;
        private int is_app_record_look;
        private int is_app_show_school;
        private String userSig;
        private String user_sig;

        public String getRole_id() {
            return role_id;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public String getReg_day() {
            return reg_day;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getSignature() {
            return signature;
        }

        public String getUnivs_name() {
            return univs_name;
        }

        public String getMajor() {
            return major;
        }

        public String getInterested_label_count() {
            return interested_label_count;
        }

        public String getUid() {
            return uid;
        }

        public String getVote_count() {
            return vote_count;
        }

        public String getH5_url() {
            return h5_url;
        }

        public String getAppid() {
            return appid;
        }

        public String getCancel_days() {
            return cancel_days;
        }

        public int getIs_show_replenish() {
            return is_show_replenish;
        }

        public String getShow_energy() {
            return show_energy;
        }

        public String getTel() {
            return tel;
        }

        public String getEmail() {
            return email;
        }

        public boolean isAi_show() {
            return ai_show;
        }

        public String getVip_level() {
            return vip_level;
        }

        public String getLevel() {
            return level;
        }

        public String getMy_publish() {
            return my_publish;
        }

        public String getFans() {
            return fans;
        }

        public String getFollows() {
            return follows;
        }

        public int getIs_show_contest() {
            return is_show_contest;
        }

        public int getIs_app_show_square_num() {
            return is_app_show_square_num;
        }

        public int getIs_app_record_look() {
            return is_app_record_look;
        }

        public int getIs_app_show_school() {
            return is_app_show_school;
        }

        public String getUserSig() {
            return userSig;
        }

        public String getUser_sig() {
            return user_sig;
        }
    }
}
