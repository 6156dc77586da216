package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class QuestionBankBean {
    private String title;
    private String cover;
    private List<String> tags;
    private String subtitle;
    private String subjects;
    private String defaultCourseId;
    private String id;

    public QuestionBankBean() {
    }

    public QuestionBankBean(String id, String title, String defaultCourseId, String subtitle, String subjects, String cover, List<String> tags) {
        this.id = id;
        this.title = title;
        this.defaultCourseId = defaultCourseId;
        this.subtitle = subtitle;
        this.subjects = subjects;
        this.cover = cover;
        this.tags = tags;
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

    public String getDefaultCourseId() {
        return defaultCourseId;
    }
}
