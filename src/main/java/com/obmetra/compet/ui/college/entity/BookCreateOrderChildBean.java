package com.obmetra.compet.ui.college.entity;

public class BookCreateOrderChildBean {
    private String goods_id;
    private int count;

    public BookCreateOrderChildBean() {
    }

    public BookCreateOrderChildBean(String goods_id, int count) {
        this.goods_id = goods_id;
        this.count = count;
    }
}
