package com.obmetra.compet.ui.mine.entity;

public class CoinBean {
    private String title;
    private int image;
    private int count;

    public CoinBean() {
    }

    public CoinBean(int image, String title, int count) {
        this.image = image;
        this.title = title;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }
}
