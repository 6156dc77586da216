/*
 * Plain Serializable holder for third-party float-ad settings, two strings and two ints, each with
 * a getter and setter and no logic; it is carried inside CompeteDetailBean.DataBean as
 * advert_float.
 */
package com.obmetra.compet.ui.home.entity;

import java.io.Serializable;

/**
 * 三方广告信息
 */
public class AdvertFloatBean implements Serializable {
    private String app_url;
    private String app_link;
    private int app_close_time;
    /**
     * An int, not a boolean; 0 when never set, the same as an explicit 0.
     */
    private int is_show_advert_float;

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public int getApp_close_time() {
        return app_close_time;
    }

    public void setApp_close_time(int app_close_time) {
        this.app_close_time = app_close_time;
    }

    public int getIs_show_advert_float() {
        return is_show_advert_float;
    }

    public void setIs_show_advert_float(int is_show_advert_float) {
        this.is_show_advert_float = is_show_advert_float;
    }
}
