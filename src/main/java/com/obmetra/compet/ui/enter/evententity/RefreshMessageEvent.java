/*
 * Event object carrying one int isShow value, set through the constructor or the setter, for
 * showing the message page.
 */
package com.obmetra.compet.ui.enter.evententity;

/**
 * 消息页面显示Event
 */
public class RefreshMessageEvent {

    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public RefreshMessageEvent() {
    }

    public RefreshMessageEvent(int isShow) {
        this.isShow = isShow;
    }
}
