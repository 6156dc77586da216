package com.obmetra.compet.ui.enter.entity;

/**
 * 刷新首页Event: the message names what the main screen and its tabs should refresh.
 */
public class RefreshMainEvent {

    private String message;

    public RefreshMainEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
