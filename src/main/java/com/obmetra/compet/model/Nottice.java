package com.obmetra.compet.model;

import java.io.Serializable;

public class Nottice implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
