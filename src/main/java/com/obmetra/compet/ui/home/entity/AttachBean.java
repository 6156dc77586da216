package com.obmetra.compet.ui.home.entity;

import java.io.Serializable;

public class AttachBean implements Serializable {
    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
