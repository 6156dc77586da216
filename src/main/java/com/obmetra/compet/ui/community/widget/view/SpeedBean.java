package com.obmetra.compet.ui.community.widget.view;

/**
 * 倍速选项
 */
public class SpeedBean {

    private String name;

    public SpeedBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
