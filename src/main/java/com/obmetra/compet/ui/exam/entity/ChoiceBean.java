package com.obmetra.compet.ui.exam.entity;

import java.io.Serializable;

public class ChoiceBean implements Serializable {
    private String order;
    private String option;

    public ChoiceBean() {
    }

    public ChoiceBean(String order, String option) {
        this.order = order;
        this.option = option;
    }

    public String getOrder() {
        return order;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
