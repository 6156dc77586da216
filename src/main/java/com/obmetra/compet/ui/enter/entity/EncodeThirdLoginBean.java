package com.obmetra.compet.ui.enter.entity;

public class EncodeThirdLoginBean {
    private String openid;
    private String access_token;
    private String nickname;
    private String avatar;
    private String sex;
    private String third_from;
    private String ext;

    public EncodeThirdLoginBean() {
    }

    public EncodeThirdLoginBean(String openid, String access_token, String nickname, String avatar, String sex, String third_from) {
        this.openid = openid;
        this.access_token = access_token;
        this.nickname = nickname;
        this.avatar = avatar;
        this.sex = sex;
        this.third_from = third_from;
    }

    public EncodeThirdLoginBean(String openid, String access_token, String nickname, String avatar, String sex, String third_from, String ext) {
        this.openid = openid;
        this.access_token = access_token;
        this.nickname = nickname;
        this.avatar = avatar;
        this.sex = sex;
        this.third_from = third_from;
        this.ext = ext;
    }
}
