package com.obmetra.compet.ui.message.entity;

public class FilterBean {
    private String name;
    private String type;

    public FilterBean() {
    }

    public FilterBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
