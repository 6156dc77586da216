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

    /** A day of the calendar: the adapters mark a day by finding it in the practised days. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarChildBean)) {
            return false;
        }
        CalendarChildBean other = (CalendarChildBean) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }
}
