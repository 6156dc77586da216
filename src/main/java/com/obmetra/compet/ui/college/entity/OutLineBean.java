/*
 * Holds one node of an outline as plain mutable data: an id, type, title and a group of task
 * fields, plus a list of child nodes of the same class, so nodes can nest into a tree. The
 * all-argument constructor, getters and setters only store and return fields, with no checks. Any
 * field may therefore be null, and both lists are held by reference, shared with whoever passed
 * them in.
 */
package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class OutLineBean {

    private String id;
    private String type;
    private String title;
    /**
     * Child nodes of this same class. A leaf may carry null or an empty list, since nothing in
     * this class fills it in.
     */
    private List<OutLineBean> list;
    private String taskResult;
    /**
     * This is the one boolean flag, and its accessors are isShow and setShow rather than the
     * get/set naming the other fields use.
     */
    private boolean isShow;
    private String task_url;
    /**
     * Flags such as is_screen and is_monitor are kept as strings, while is_oral_task is an int, so
     * callers must compare each in the form its field has.
     */
    private String is_screen;
    private String is_monitor;
    private List<Integer> monitor_rule;
    private String doTimes;
    private int is_oral_task;
    private String status;


    public OutLineBean(String id, String type, String title, List<OutLineBean> list, String taskResult, boolean isShow, String task_url, String is_screen, String is_monitor, List<Integer> monitor_rule, String doTimes, int is_oral_task, String status) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.list = list;
        this.taskResult = taskResult;
        this.isShow = isShow;
        this.task_url = task_url;
        this.is_screen = is_screen;
        this.is_monitor = is_monitor;
        this.monitor_rule = monitor_rule;
        this.doTimes = doTimes;
        this.is_oral_task = is_oral_task;
        this.status = status;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public List<Integer> getMonitor_rule() {
        return monitor_rule;
    }

    public void setMonitor_rule(List<Integer> monitor_rule) {
        this.monitor_rule = monitor_rule;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<OutLineBean> getList() {
        return list;
    }

    public void setList(List<OutLineBean> list) {
        this.list = list;
    }

    public String getTaskResult() {
        return taskResult;
    }

    public void setTaskResult(String taskResult) {
        this.taskResult = taskResult;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getTask_url() {
        return task_url;
    }

    public void setTask_url(String task_url) {
        this.task_url = task_url;
    }
}
