package com.obmetra.compet.ui.community.entity;

public class WorksUrlBean {
    private String url;
    private String width;
    private String height;

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
