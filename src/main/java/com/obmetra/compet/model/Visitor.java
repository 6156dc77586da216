package com.obmetra.compet.model;

public class Visitor {
    private String uid;
    private String is_follow;
    private String avatar;
    private String nick_name;
    private String last_time;
    private String univs_name;
    private String sex;

    public String getUid() {
        return uid;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getUnivs_name() {
        return univs_name;
    }

    public String getSex() {
        return sex;
    }
}
