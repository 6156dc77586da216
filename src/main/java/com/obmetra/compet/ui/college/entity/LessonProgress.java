package com.obmetra.compet.ui.college.entity;

public class LessonProgress {
    private String activityId;
    private String taskId;
    private String watchTime;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setWatchTime(String watchTime) {
        this.watchTime = watchTime;
    }
}
