/*
 * Wraps a list of lessons in one object; the list reference is stored and returned as is, and it
 * stays null when the no-argument constructor is used.
 */
package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class HomeLessonBundleBean {
    private List<HomeLessonBean> lessonList;

    public HomeLessonBundleBean() {
    }

    public HomeLessonBundleBean(List<HomeLessonBean> lessonList) {
        this.lessonList = lessonList;
    }

    public List<HomeLessonBean> getLessonList() {
        return lessonList;
    }

    public void setLessonList(List<HomeLessonBean> lessonList) {
        this.lessonList = lessonList;
    }
}
