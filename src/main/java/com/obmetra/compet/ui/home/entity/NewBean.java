package com.obmetra.compet.ui.home.entity;

public class NewBean {
    private String title;
    private String desc;
    private String theme_img_url;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTheme_img_url() {
        return theme_img_url;
    }

    public String getId() {
        return id;
    }
}
