package com.obmetra.compet.model;

import java.io.Serializable;

public class Attach implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
