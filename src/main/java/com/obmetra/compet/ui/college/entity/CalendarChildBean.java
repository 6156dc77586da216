package com.obmetra.compet.ui.college.entity;

public class CalendarChildBean {
    private int month;
    private int year;
    private int day;

    public CalendarChildBean() {
    }

    public CalendarChildBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getMonth() {
        return month;
    }
}
