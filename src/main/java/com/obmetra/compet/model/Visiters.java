package com.obmetra.compet.model;

import java.io.Serializable;

public class Visiters implements Serializable {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
