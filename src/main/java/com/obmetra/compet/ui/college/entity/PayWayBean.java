package com.obmetra.compet.ui.college.entity;

public class PayWayBean {
    private String payName;
    private int payIcon;

    public PayWayBean() {
    }

    public PayWayBean(int payIcon, String payName) {
        this.payIcon = payIcon;
        this.payName = payName;
    }

    public String getPayName() {
        return payName;
    }

    public int getPayIcon() {
        return payIcon;
    }
}
