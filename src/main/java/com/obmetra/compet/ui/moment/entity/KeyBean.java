package com.obmetra.compet.ui.moment.entity;

public class KeyBean {
    private String content;
    private String hide_content;

    public String getContent() {
        return content;
    }

    public String getHide_content() {
        return hide_content;
    }
}
