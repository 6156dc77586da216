package com.obmetra.compet.ui.enter.entity;

public class UmengBean {
    private String device_id;
    private String mac;

    public UmengBean() {
    }

    public UmengBean(String device_id, String mac) {
        this.device_id = device_id;
        this.mac = mac;
    }
}
