package com.obmetra.compet.ui.home.entity;

public class HotelBean {
    private String img;
    private String title;
    private String intro;
    private String price;
    private int is_use_qrcode;
    private String qrcode;
    private String url;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getPrice() {
        return price;
    }

    public int getIs_use_qrcode() {
        return is_use_qrcode;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getUrl() {
        return url;
    }
}
