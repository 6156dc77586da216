package com.obmetra.compet.ui.college.entity;

import java.io.Serializable;

public class MaterialsBean implements Serializable {
    private String link;
    private String title;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
