package com.obmetra.compet.model;

import java.io.Serializable;

public class CircleType implements Serializable {
    private String group_name;
    private String group_id;

    public CircleType() {
    }

    public CircleType(String group_id, String group_name) {
        this.group_id = group_id;
        this.group_name = group_name;
    }

    public String getGroup_name() {
        return group_name;
    }
}
