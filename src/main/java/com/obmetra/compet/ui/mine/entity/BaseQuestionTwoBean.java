/*
 * Mutable data holder for one row of BaseQuestionClassTwoAdapter, which shows its title, question
 * count and enter text. The id, URL, is_oral_task and task_status travel with the row.
 * questionCount is a String, so the adapter adds its suffix by string concatenation. is_oral_task
 * is an int and defaults to 0 when the no-arg constructor is used.
 */
package com.obmetra.compet.ui.mine.entity;

public class BaseQuestionTwoBean {
    private String questionId;
    private String questionTitle;
    /**
     * Stored as text rather than a number; the adapter displays it unchanged before the suffix.
     */
    private String questionCount;
    private String questionEnter;
    private String questionUrl;
    private int is_oral_task;
    private String task_status;

    public String getTask_status() {
        return task_status;
    }

    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }

    public BaseQuestionTwoBean() {
    }

    /**
     * Sets all seven fields at once; the argument order matches the field order.
     */
    public BaseQuestionTwoBean(String questionId, String questionTitle, String questionCount, String questionEnter, String questionUrl, int is_oral_task, String task_status) {
        this.questionId = questionId;
        this.questionTitle = questionTitle;
        this.questionCount = questionCount;
        this.questionEnter = questionEnter;
        this.questionUrl = questionUrl;
        this.is_oral_task = is_oral_task;
        this.task_status = task_status;
    }

    /**
     * Returns 0 for beans built with the no-arg constructor unless the setter has been called.
     */
    public int getIs_oral_task() {
        return is_oral_task;
    }

    public void setIs_oral_task(int is_oral_task) {
        this.is_oral_task = is_oral_task;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getQuestionEnter() {
        return questionEnter;
    }

    public String getQuestionUrl() {
        return questionUrl;
    }

    public void setQuestionUrl(String questionUrl) {
        this.questionUrl = questionUrl;
    }

    public void setQuestionEnter(String questionEnter) {
        this.questionEnter = questionEnter;
    }
}
