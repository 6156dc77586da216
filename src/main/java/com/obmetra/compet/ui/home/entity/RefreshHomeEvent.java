package com.obmetra.compet.ui.home.entity;

/**
 * 刷新首页和须臾Event: the message names which data to load again.
 */
public class RefreshHomeEvent {

    private String message;

    public RefreshHomeEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
