package com.obmetra.compet.ui.enter.entity;

public class EncodeCompleteLevelInfoBean {
    private String level;
    private String enter_year;
    private String graduate_year;

    public EncodeCompleteLevelInfoBean() {
    }

    public EncodeCompleteLevelInfoBean(String level, String enter_year, String graduate_year) {
        this.level = level;
        this.enter_year = enter_year;
        this.graduate_year = graduate_year;
    }
}
