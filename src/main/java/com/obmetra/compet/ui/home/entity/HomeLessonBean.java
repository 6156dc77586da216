package com.obmetra.compet.ui.home.entity;

public class HomeLessonBean {
    private String defaultCourseId;

    public String getDefaultCourseId() {
        return defaultCourseId;
    }
}
