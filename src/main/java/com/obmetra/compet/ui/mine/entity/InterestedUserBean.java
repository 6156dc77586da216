package com.obmetra.compet.ui.mine.entity;

public class InterestedUserBean {
    private String real_name;
    private String show_energy;
    private String role_id;
    private String avatar;
    private int is_follow;
    private String vip_level;
    private String level;
    private String uid;

    public String getReal_name() {
        return real_name;
    }

    public String getShow_energy() {
        return show_energy;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getLevel() {
        return level;
    }

    public String getUid() {
        return uid;
    }
}
