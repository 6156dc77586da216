/*
 * Holds the display data for one short-video item: ids, cover, live status, label, title, teacher
 * avatar and name, like count and liked flag. It has no behavior beyond a no-argument constructor,
 * a constructor taking all ten fields in declaration order, and a getter and setter per field.
 * Callers build it either way and then read or overwrite fields freely.
 */
package com.obmetra.compet.ui.moment.entity;

public class MomentBean {

    private String id;
    private String defaultCourseId;//老师默认的课程ID
    private String videoCover;//视频封面图
    private String videoLiveStatus;//视频播出状态
    private String videoLabel;
    private String videoTitle;
    private String teacherHead;
    private String teacherName;
    /**
     * Starts at 0 with the no-argument constructor; nothing here keeps it non-negative or in step
     * with videoIsLike.
     */
    private int videoLikeCount;
    private boolean videoIsLike;

    /**
     * Leaves every String null, the count 0 and the liked flag false until setters are called.
     */
    public MomentBean() {
    }

    /**
     * Arguments are positional and mostly Strings, so swapping two of them still compiles; call
     * sites must keep this exact order.
     */
    public MomentBean(String id, String defaultCourseId, String videoCover, String videoLiveStatus, String videoLabel, String videoTitle, String teacherHead, String teacherName, int videoLikeCount, boolean videoIsLike) {
        this.id = id;
        this.defaultCourseId = defaultCourseId;
        this.videoCover = videoCover;
        this.videoLiveStatus = videoLiveStatus;
        this.videoLabel = videoLabel;
        this.videoTitle = videoTitle;
        this.teacherHead = teacherHead;
        this.teacherName = teacherName;
        this.videoLikeCount = videoLikeCount;
        this.videoIsLike = videoIsLike;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDefaultCourseId() {
        return defaultCourseId;
    }

    public void setDefaultCourseId(String defaultCourseId) {
        this.defaultCourseId = defaultCourseId;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoLiveStatus() {
        return videoLiveStatus;
    }

    public void setVideoLiveStatus(String videoLiveStatus) {
        this.videoLiveStatus = videoLiveStatus;
    }

    public String getVideoLabel() {
        return videoLabel;
    }

    public void setVideoLabel(String videoLabel) {
        this.videoLabel = videoLabel;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getTeacherHead() {
        return teacherHead;
    }

    public void setTeacherHead(String teacherHead) {
        this.teacherHead = teacherHead;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getVideoLikeCount() {
        return videoLikeCount;
    }

    public void setVideoLikeCount(int videoLikeCount) {
        this.videoLikeCount = videoLikeCount;
    }

    /**
     * Getter for videoIsLike, named with the is prefix used for boolean properties.
     */
    public boolean isVideoIsLike() {
        return videoIsLike;
    }

    public void setVideoIsLike(boolean videoIsLike) {
        this.videoIsLike = videoIsLike;
    }
}
