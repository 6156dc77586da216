package com.obmetra.compet.ui.vip.entity;

public class RightsBean {
    private String title;
    private String content;
    private int is_get;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getIs_get() {
        return is_get;
    }

    public String getIcon() {
        return icon;
    }
}
