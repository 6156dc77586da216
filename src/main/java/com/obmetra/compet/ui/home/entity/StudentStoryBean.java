package com.obmetra.compet.ui.home.entity;

public class StudentStoryBean {
    private String head_img;
    private String name;
    private String school;
    private String major;
    private String awards_name;

    public String getHead_img() {
        return head_img;
    }

    public String getName() {
        return name;
    }

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }

    public String getAwards_name() {
        return awards_name;
    }
}
