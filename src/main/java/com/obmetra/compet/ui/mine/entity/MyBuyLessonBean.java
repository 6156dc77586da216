package com.obmetra.compet.ui.mine.entity;

public class MyBuyLessonBean {
    private String courseId;
    private String courseType;
    private int courseProgress;
    private String bannerCover;
    private String courseCover;
    private String courseTitle;

    public MyBuyLessonBean() {
    }

    public MyBuyLessonBean(String courseId, String courseTitle, String courseCover, int courseProgress, String courseType, String bannerCover) {
        this.courseId = courseId;
        this.courseTitle = courseTitle;
        this.courseCover = courseCover;
        this.courseProgress = courseProgress;
        this.courseType = courseType;
        this.bannerCover = bannerCover;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public int getCourseProgress() {
        return courseProgress;
    }

    public void setCourseProgress(int courseProgress) {
        this.courseProgress = courseProgress;
    }

    public String getBannerCover() {
        return bannerCover;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public String getCourseTitle() {
        return courseTitle;
    }
}
