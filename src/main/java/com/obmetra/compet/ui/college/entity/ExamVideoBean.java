/*
 * Holds a task id and, optionally, a video URL, with constructors for neither, the id alone, or
 * both. Unlike the other beans here it is not Serializable.
 */
package com.obmetra.compet.ui.college.entity;

public class ExamVideoBean {
    
    private String taskId;
    
    private String video_url;
    
    public ExamVideoBean() {
    }
    
    public ExamVideoBean(String taskId) {
        this.taskId = taskId;
    }
    
    public ExamVideoBean(String taskId, String video_url) {
        this.taskId = taskId;
        this.video_url = video_url;
    }
    
    public String getTaskId() {
        return taskId;
    }
    
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
    
    public String getVideo_url() {
        return video_url;
    }
    
    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
