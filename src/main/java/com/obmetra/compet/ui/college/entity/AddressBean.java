package com.obmetra.compet.ui.college.entity;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String user_name;
    private String tel;
    private String address;
    private String detail_address;
    private String province;
    private String orderId;
    private String address_id;

    public AddressBean() {
    }

    public AddressBean(String user_name, String tel, String address, String detail_address) {
        this.user_name = user_name;
        this.tel = tel;
        this.address = address;
        this.detail_address = detail_address;
    }

    public AddressBean(String address_id, String user_name, String tel, String address, String detail_address) {
        this.address_id = address_id;
        this.user_name = user_name;
        this.tel = tel;
        this.address = address;
        this.detail_address = detail_address;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }
}
