package com.obmetra.compet.ui.home.entity;

public class OrganizerListBean {
    private String to_uid;
    private String real_name;
    private int total;
    private String influence;
    private String avatar;
    private int is_new;
    private String id;
    private String show_num;
    private int is_focus;

    public OrganizerListBean() {
    }

    public OrganizerListBean(String id, String to_uid, String avatar, String real_name, int total, String influence, String show_num, int is_focus, int is_new) {
        this.id = id;
        this.to_uid = to_uid;
        this.avatar = avatar;
        this.real_name = real_name;
        this.total = total;
        this.influence = influence;
        this.show_num = show_num;
        this.is_focus = is_focus;
        this.is_new = is_new;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public String getReal_name() {
        return real_name;
    }

    public int getTotal() {
        return total;
    }

    public String getInfluence() {
        return influence;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_new() {
        return is_new;
    }
}
