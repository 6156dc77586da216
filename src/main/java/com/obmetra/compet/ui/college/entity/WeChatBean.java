package com.obmetra.compet.ui.college.entity;

public class WeChatBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String package1;
    private String noncestr;
    private String timestamp;
    private String sign;

    public WeChatBean() {
    }

    public WeChatBean(String appid, String partnerid, String prepayid, String package1, String noncestr, String timestamp, String sign) {
        this.appid = appid;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.package1 = package1;
        this.noncestr = noncestr;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage1() {
        return package1;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
