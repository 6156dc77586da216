package com.obmetra.compet.ui.exam.entity;

public class AllResultsBean {
    private String endTime;
    private String id;

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }
}
