package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class DoingQuestionBean {
    private String course_id;
    private String title;
    private String cover;
    private List<String> tags;
    private String subtitle;
    private String subjects;

    public DoingQuestionBean() {
    }

    public DoingQuestionBean(String title, String course_id, String cover, String subtitle, String subjects, List<String> tags) {
        this.title = title;
        this.course_id = course_id;
        this.cover = cover;
        this.subtitle = subtitle;
        this.subjects = subjects;
        this.tags = tags;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubjects() {
        return subjects;
    }
}
