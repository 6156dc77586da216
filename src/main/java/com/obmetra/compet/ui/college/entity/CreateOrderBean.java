package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class CreateOrderBean {
    private String ces;
    private String targetType;
    private int targetId;
    private String show_amount;
    private List<String> couponCode;
    private String province;
    private String city;
    private String address;
    private String user_name;
    private String phone;

    public void setCes(String ces) {
        this.ces = ces;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setShow_amount(String show_amount) {
        this.show_amount = show_amount;
    }

    public void setCouponCode(List<String> couponCode) {
        this.couponCode = couponCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
