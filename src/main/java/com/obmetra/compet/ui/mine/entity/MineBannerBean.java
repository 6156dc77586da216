package com.obmetra.compet.ui.mine.entity;

public class MineBannerBean {
    private String img_url;
    private String source_type;
    private String source_id;
    private String url;
    private String title;
    private String summary;

    public MineBannerBean() {
    }

    public MineBannerBean(String source_type, String source_id, String img_url, String title, String summary, String url) {
        this.source_type = source_type;
        this.source_id = source_id;
        this.img_url = img_url;
        this.title = title;
        this.summary = summary;
        this.url = url;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getSource_id() {
        return source_id;
    }

    public String getUrl() {
        return url;
    }
}
