/*
 * Mutable data holder for one item shown by BaseQuestionClassThreeAdapter, which reads its title,
 * time and enter text. The other fields are carried along for code that uses the item. Most values
 * are Strings, including questionTime and doTimes. timer and is_oral_task are ints and default to
 * 0. Objects are built either empty and filled by setters, or by one of two constructors. The
 * shorter constructor leaves is_screen, is_monitor, monitor_rule and doTimes null and timer at 0.
 */
package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class BaseQuestionThreeBean {
    private String questionId;
    private String questionTitle;
    /**
     * Kept as a raw String; the list adapter passes it to TimeStampUtils for display.
     */
    private String questionTime;
    private String questionEnter;
    private String testpaper_url;
    private String is_screen;
    private String is_monitor;
    private String doTimes;
    private String task_status;
    private String lessonId;
    /**
     * Stored as given, with no copy and no null check.
     */
    private List<Integer> monitor_rule;
    /**
     * Defaults to 0 when the shorter constructor or the no-arg constructor is used.
     */
    private int timer;
    private int is_oral_task;

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getTask_status() {
        return task_status;
    }

    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }

    public BaseQuestionThreeBean() {
    }

    /**
     * Covers only the basic fields; is_screen, is_monitor, monitor_rule and doTimes stay null and
     * timer stays 0.
     */
    public BaseQuestionThreeBean(String questionId, String questionTitle, String questionTime, String questionEnter, String testpaper_url, int is_oral_task, String task_status, String lessonId) {
        this.questionId = questionId;
        this.questionTitle = questionTitle;
        this.questionTime = questionTime;
        this.questionEnter = questionEnter;
        this.testpaper_url = testpaper_url;
        this.is_oral_task = is_oral_task;
        this.task_status = task_status;
        this.lessonId = lessonId;
    }

    /**
     * Parameter order differs from field order: doTimes comes after timer, and is_oral_task after
     * doTimes, so positional callers must follow this signature, not the field list.
     */
    public BaseQuestionThreeBean(String questionId, String questionTitle, String questionTime, String questionEnter, String testpaper_url, String is_screen, String is_monitor, List<Integer> monitor_rule, int timer, String doTimes, int is_oral_task, String task_status, String lessonId) {
        this.questionId = questionId;
        this.questionTitle = questionTitle;
        this.questionTime = questionTime;
        this.questionEnter = questionEnter;
        this.testpaper_url = testpaper_url;
        this.is_screen = is_screen;
        this.is_monitor = is_monitor;
        this.monitor_rule = monitor_rule;
        this.timer = timer;
        this.doTimes = doTimes;
        this.is_oral_task = is_oral_task;
        this.task_status = task_status;
        this.lessonId = lessonId;
    }

    public int getIs_oral_task() {
        return is_oral_task;
    }

    public void setIs_oral_task(int is_oral_task) {
        this.is_oral_task = is_oral_task;
    }

    public String getDoTimes() {
        return doTimes;
    }

    public void setDoTimes(String doTimes) {
        this.doTimes = doTimes;
    }

    public String getIs_screen() {
        return is_screen;
    }

    public void setIs_screen(String is_screen) {
        this.is_screen = is_screen;
    }

    public String getIs_monitor() {
        return is_monitor;
    }

    public void setIs_monitor(String is_monitor) {
        this.is_monitor = is_monitor;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this bean.
     */
    public List<Integer> getMonitor_rule() {
        return monitor_rule;
    }

    /**
     * Keeps the caller's list reference; no copy is made.
     */
    public void setMonitor_rule(List<Integer> monitor_rule) {
        this.monitor_rule = monitor_rule;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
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

    public String getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public String getQuestionEnter() {
        return questionEnter;
    }

    public void setQuestionEnter(String questionEnter) {
        this.questionEnter = questionEnter;
    }

    public String getTestpaper_url() {
        return testpaper_url;
    }

    public void setTestpaper_url(String testpaper_url) {
        this.testpaper_url = testpaper_url;
    }
}
