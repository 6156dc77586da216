package com.obmetra.compet.ui.enter.entity;

public class EncodeVerifyLoginBean {
    private String tel;
    private String code;
    private String ext;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
