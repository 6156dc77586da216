package com.obmetra.compet.ui.publish.entity;

public class ErrorInfoBean {
    private int statusCode;
    private String error;

    public ErrorInfoBean() {
    }

    public ErrorInfoBean(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }
}
