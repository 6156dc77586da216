package com.obmetra.compet.ui.community.entity;

public class LiveChildBean {
    private String card_url;
    private String id;
    private String title;
    private String start_time_str;

    public String getCard_url() {
        return card_url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStart_time_str() {
        return start_time_str;
    }
}
