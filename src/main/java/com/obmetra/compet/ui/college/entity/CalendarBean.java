package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class CalendarBean {
    private List<CalendarChildBean> date;
    private int month;

    public CalendarBean() {
    }

    public CalendarBean(int month, List<CalendarChildBean> date) {
        this.month = month;
        this.date = date;
    }

    public List<CalendarChildBean> getDate() {
        return date;
    }

    public int getMonth() {
        return month;
    }
}
