/*
 * Mutable holder for a lesson task list and its related flags. Each constructor fills a different
 * set of fields and leaves the rest at Java defaults, null or false, so a reader has to know which
 * constructor built the instance. courseId is never set by a constructor, only through its setter.
 */
package com.obmetra.compet.ui.enter.evententity;

import com.obmetra.compet.ui.college.entity.LessonTaskBean;

import java.util.List;

public class LessonListEvent {
    private boolean is_member;
    private boolean isRefresh;
    private String  courseId;
    private String  taskStatus;
    private List<LessonTaskBean> lessonList;
    private LessonTaskBean  toLearnTaskBean;

    /**
     * Fills the list, the membership flag and the task bean. taskStatus and courseId stay null.
     */
    public LessonListEvent(boolean isRefresh, List<LessonTaskBean> lessonList, boolean is_member,LessonTaskBean toLearnTaskBean) {
        this.isRefresh = isRefresh;
        this.lessonList = lessonList;
        this.is_member = is_member;
        this.toLearnTaskBean = toLearnTaskBean;
    }

    /**
     * Fills only the refresh flag, task bean and status. lessonList stays null and is_member stays
     * false for events built this way.
     */
    public LessonListEvent(boolean isRefresh,LessonTaskBean toLearnTaskBean, String taskStatus) {
        this.isRefresh = isRefresh;
        this.toLearnTaskBean = toLearnTaskBean;
        this.taskStatus = taskStatus;
    }

    public LessonListEvent() {
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public List<LessonTaskBean> getLessonList() {
        return lessonList;
    }

    /**
     * Stores the list reference as given, with no copy.
     */
    public void setLessonList(List<LessonTaskBean> lessonList) {
        this.lessonList = lessonList;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public LessonTaskBean getToLearnTaskBean() {
        return toLearnTaskBean;
    }

    public void setToLearnTaskBean(LessonTaskBean toLearnTaskBean) {
        this.toLearnTaskBean = toLearnTaskBean;
    }
}
