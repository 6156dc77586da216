package com.obmetra.compet.ui.home.entity;

import java.io.Serializable;

public class GuessLikeBean implements Serializable {
    private String name;
    private String regist_start_time;
    private String regist_end_time;
    private String label_type;
    private String label;
    private String img_url;
    private String id;

    public String getName() {
        return name;
    }

    public String getRegist_start_time() {
        return regist_start_time;
    }

    public String getRegist_end_time() {
        return regist_end_time;
    }

    public String getLabel_type() {
        return label_type;
    }

    public String getLabel() {
        return label;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getId() {
        return id;
    }
}
