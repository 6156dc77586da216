package com.obmetra.compet.ui.home.entity;

public class NeccsYearsBean {
    private String data;

    public String getData() {
        return data;
    }
}
