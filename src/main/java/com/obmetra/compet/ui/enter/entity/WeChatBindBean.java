package com.obmetra.compet.ui.enter.entity;

/**
 * greenDAO entity (table WE_CHAT_BIND_BEAN): per user, when and how the WeChat binding dialog was
 * last closed, and whether the label dialog is still to be shown.
 */
public class WeChatBindBean {
    private Long id;
    private String userId;
    private int type;
    private String time;
    private int isShowLabelDialog;

    public WeChatBindBean(Long id, String userId, int type, String time, int isShowLabelDialog) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.time = time;
        this.isShowLabelDialog = isShowLabelDialog;
    }

    public WeChatBindBean(String userId, int type, String time) {
        this.userId = userId;
        this.type = type;
        this.time = time;
    }

    public WeChatBindBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIsShowLabelDialog() {
        return isShowLabelDialog;
    }

    public void setIsShowLabelDialog(int isShowLabelDialog) {
        this.isShowLabelDialog = isShowLabelDialog;
    }
}
