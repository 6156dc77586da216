package com.obmetra.compet.ui.home.entity;

import java.io.Serializable;

public class EnterDataBean implements Serializable {
    private String type;
    private String user_name;

    public String getType() {
        return type;
    }

    public String getUser_name() {
        return user_name;
    }
}
