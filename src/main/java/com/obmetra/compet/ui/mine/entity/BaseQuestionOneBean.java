package com.obmetra.compet.ui.mine.entity;

public class BaseQuestionOneBean {
    private String questionId;
    private String questionTitle;

    public BaseQuestionOneBean() {
    }

    public BaseQuestionOneBean(String questionId, String questionTitle) {
        this.questionId = questionId;
        this.questionTitle = questionTitle;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }
}
