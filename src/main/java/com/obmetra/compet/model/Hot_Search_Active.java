package com.obmetra.compet.model;

public class Hot_Search_Active {
    private String name;

    public String getName() {
        return name;
    }
}
