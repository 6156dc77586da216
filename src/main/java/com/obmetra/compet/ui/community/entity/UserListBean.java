package com.obmetra.compet.ui.community.entity;

import java.io.Serializable;

public class UserListBean implements Serializable {
    private String desc;
    private String avatar;
    private String square_id;

    public String getDesc() {
        return desc;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSquare_id() {
        return square_id;
    }
}
