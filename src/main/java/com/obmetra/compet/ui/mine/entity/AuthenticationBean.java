/*
 * Carries one user's account binding state: uid, phone extension and number, e-mail, cancel_days,
 * and three int flags for phone binding, e-mail binding and whether a password is set. It
 * implements Serializable, so it can be written whole into a Bundle or an Intent extra. Apart from
 * storage and get/set it holds no logic.
 */
package com.obmetra.compet.ui.mine.entity;

import java.io.Serializable;

public class AuthenticationBean implements Serializable {
    private String uid;
    private String telExt;
    private String mobile;//手机号
    private int is_tel_bind;//是否绑定手机
    /**
     * Kept as a String, so callers must parse it before using it as a number.
     */
    private String cancel_days;
    private String email;  //邮箱
    private int is_email_bind;//邮箱是否绑定
    private int is_set_password;//是否设置密码

    /**
     * Leaves every String null and every flag 0 until it is set.
     */
    public AuthenticationBean() {
    }

    /**
     * Parameter order differs from field order, because cancel_days comes last, after
     * is_set_password. Swapping two String arguments still compiles, so pass values in exactly
     * this order.
     */
    public AuthenticationBean(String uid, String telExt, String mobile, int is_tel_bind, String email, int is_email_bind, int is_set_password, String cancel_days) {
        this.uid = uid;
        this.telExt = telExt;
        this.mobile = mobile;
        this.is_tel_bind = is_tel_bind;
        this.email = email;
        this.is_email_bind = is_email_bind;
        this.is_set_password = is_set_password;
        this.cancel_days = cancel_days;
    }


    public String getCancel_days() {
        return cancel_days;
    }

    public void setCancel_days(String cancel_days) {
        this.cancel_days = cancel_days;
    }

    public String getTelExt() {
        return telExt;
    }

    public void setTelExt(String telExt) {
        this.telExt = telExt;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_tel_bind() {
        return is_tel_bind;
    }

    public void setIs_tel_bind(int is_tel_bind) {
        this.is_tel_bind = is_tel_bind;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIs_email_bind() {
        return is_email_bind;
    }

    public void setIs_email_bind(int is_email_bind) {
        this.is_email_bind = is_email_bind;
    }

    public int getIs_set_password() {
        return is_set_password;
    }

    public void setIs_set_password(int is_set_password) {
        this.is_set_password = is_set_password;
    }
}
