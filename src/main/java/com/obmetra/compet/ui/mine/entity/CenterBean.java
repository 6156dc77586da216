package com.obmetra.compet.ui.mine.entity;

public class CenterBean {
    private int cover;
    private String title;

    public CenterBean() {
    }

    public CenterBean(int cover, String title) {
        this.cover = cover;
        this.title = title;
    }

    public int getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }
}
