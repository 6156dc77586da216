package com.obmetra.compet.ui.home.entity;

public class TourBean {
    private String img;
    private String title;
    private String intro;
    private int type;
    private String type_id;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public int getType() {
        return type;
    }

    public String getType_id() {
        return type_id;
    }
}
