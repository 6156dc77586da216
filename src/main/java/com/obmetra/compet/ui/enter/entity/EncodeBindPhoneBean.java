package com.obmetra.compet.ui.enter.entity;

public class EncodeBindPhoneBean {
    private String openid;
    private String access_token;
    private String phone;
    private String code;
    private String third_from;
    private String ext;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setThird_from(String third_from) {
        this.third_from = third_from;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
