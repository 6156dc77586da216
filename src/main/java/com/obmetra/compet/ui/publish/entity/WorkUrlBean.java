package com.obmetra.compet.ui.publish.entity;

import java.io.Serializable;

public class WorkUrlBean implements Serializable {
    private String url;
    private int sort;
    private String width;
    private String height;
    private int duration;

    public WorkUrlBean() {
    }

    public WorkUrlBean(String url, int sort, String width, String height) {
        this.url = url;
        this.sort = sort;
        this.width = width;
        this.height = height;
    }

    public WorkUrlBean(String url, int sort, String width, String height, int duration) {
        this.url = url;
        this.sort = sort;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
