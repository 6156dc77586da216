package com.obmetra.compet.ui.college.entity;

public class UseTimeBean {
    private String deadline;
    private String price;

    public UseTimeBean() {
    }

    public UseTimeBean(String price, String deadline) {
        this.price = price;
        this.deadline = deadline;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getPrice() {
        return price;
    }
}
