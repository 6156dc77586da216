package com.obmetra.compet.model;

import java.io.Serializable;

public class Education implements Serializable {
    private String degree;
    private String school_name;
    private String major;
    private String begin_date;
    private String end_date;

    public String getDegree() {
        return degree;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getMajor() {
        return major;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
