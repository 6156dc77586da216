package com.obmetra.compet.ui.enter.entity;

import java.io.Serializable;

public class EncodeCompleteUserInfoBean implements Serializable {
    private String role;
    private String ext;
    private String phone;
    private String is_third_login;
    private String third_from;
    private String openid;
    private String access_token;
    private String avatar;
    private String password;
    private String sex;
    private String nick_name;
    private String school_id;
    private String school;
    private String major;
    private String signature;

    public EncodeCompleteUserInfoBean() {
    }

    public EncodeCompleteUserInfoBean(String phone, String password, String sex, String nick_name, String school_id, String school, String role, String ext, String major, String signature, String avatar) {
        this.phone = phone;
        this.password = password;
        this.sex = sex;
        this.nick_name = nick_name;
        this.school_id = school_id;
        this.school = school;
        this.role = role;
        this.ext = ext;
        this.major = major;
        this.signature = signature;
        this.avatar = avatar;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIs_third_login() {
        return is_third_login;
    }

    public void setIs_third_login(String is_third_login) {
        this.is_third_login = is_third_login;
    }

    public String getThird_from() {
        return third_from;
    }

    public void setThird_from(String third_from) {
        this.third_from = third_from;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSex() {
        return sex;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }

    public String getSignature() {
        return signature;
    }
}
