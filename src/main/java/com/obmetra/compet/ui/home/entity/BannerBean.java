/*
 * Carousel entry holding an img_url and an active_id, built empty or from both values, on top of
 * the banner library's SimpleBannerInfo.
 */
package com.obmetra.compet.ui.home.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * 首页轮播图实体类
 */
public class BannerBean extends SimpleBannerInfo {
    public BannerBean() {
    }

    public BannerBean(String img_url, String active_id) {
        this.img_url = img_url;
        this.active_id = active_id;
    }

    private String img_url;
    private String active_id;

    public String getActive_id() {
        return active_id;
    }

    public void setActive_id(String active_id) {
        this.active_id = active_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * Returns the same constant for every banner, whatever img_url and active_id hold.
     */
    @Override
    public Object getXBannerUrl() {
        return "";
    }
}
