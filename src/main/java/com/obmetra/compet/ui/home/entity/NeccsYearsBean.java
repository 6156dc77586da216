package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class NeccsYearsBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
