package com.obmetra.compet.ui.enter.entity;

public class MajorBean {
    private String major_name;
    private String major_id;

    public MajorBean() {
    }

    public MajorBean(String major_id, String major_name) {
        this.major_id = major_id;
        this.major_name = major_name;
    }

    public String getMajor_name() {
        return major_name;
    }
}
