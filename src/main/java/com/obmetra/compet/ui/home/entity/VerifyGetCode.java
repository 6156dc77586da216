package com.obmetra.compet.ui.home.entity;

public class VerifyGetCode {
    private int x;
    private int y;

    public VerifyGetCode() {
    }

    public VerifyGetCode(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
