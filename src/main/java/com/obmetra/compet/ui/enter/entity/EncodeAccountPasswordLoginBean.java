package com.obmetra.compet.ui.enter.entity;

public class EncodeAccountPasswordLoginBean {
    private String email;
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
