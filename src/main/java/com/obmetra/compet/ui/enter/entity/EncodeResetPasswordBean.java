package com.obmetra.compet.ui.enter.entity;

public class EncodeResetPasswordBean {
    private String phone;
    private String code;
    private String password;
    private String password_c;
    private String ext;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword_c(String password_c) {
        this.password_c = password_c;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
