package com.obmetra.compet.ui.home.entity;

public class HomeHotSearchBean {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
