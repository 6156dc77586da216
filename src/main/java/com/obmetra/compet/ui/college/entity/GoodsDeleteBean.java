package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class GoodsDeleteBean {
    private List<String> data;

    public void setData(List<String> data) {
        this.data = data;
    }
}
