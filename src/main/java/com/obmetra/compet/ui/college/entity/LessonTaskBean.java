package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class LessonTaskBean {
    private String watchTime;
    private String mediaSource;
    private String status;
    private String type;
    private String mediaUri;
    private String id;
    private String activityId;
    private String startTime;
    private String endTime;
    private String replayStatus;
    private String content;
    private String title;
    private String task_result_status;
    private List<MaterialsBean> materials;
    private String room_id;
    private boolean show;
    private boolean select;
    private boolean showSectionTopLine;
    private boolean showTaskTopLine;
    private boolean showSectionBottomLine;
    private boolean showTaskBottomLine;
    private List<LessonTaskBean> task_detail;

    public String getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(String watchTime) {
        this.watchTime = watchTime;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public String getId() {
        return id;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getReplayStatus() {
        return replayStatus;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getTask_result_status() {
        return task_result_status;
    }

    public void setTask_result_status(String task_result_status) {
        this.task_result_status = task_result_status;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public String getRoom_id() {
        return room_id;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowSectionTopLine() {
        return showSectionTopLine;
    }

    public void setShowSectionTopLine(boolean showSectionTopLine) {
        this.showSectionTopLine = showSectionTopLine;
    }

    public boolean isShowTaskTopLine() {
        return showTaskTopLine;
    }

    public void setShowTaskTopLine(boolean showTaskTopLine) {
        this.showTaskTopLine = showTaskTopLine;
    }

    public boolean isShowSectionBottomLine() {
        return showSectionBottomLine;
    }

    public void setShowSectionBottomLine(boolean showSectionBottomLine) {
        this.showSectionBottomLine = showSectionBottomLine;
    }

    public boolean isShowTaskBottomLine() {
        return showTaskBottomLine;
    }

    public void setShowTaskBottomLine(boolean showTaskBottomLine) {
        this.showTaskBottomLine = showTaskBottomLine;
    }

    public List<LessonTaskBean> getTask_detail() {
        return task_detail;
    }
}
