package com.obmetra.compet.ui.enter.entity;

public class EncodeRequestHeadBean {
    private String uid;
    private String utoken;
    private String from;
    private String appid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
