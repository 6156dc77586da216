package com.obmetra.compet.ui.enter.evententity;

/**
 * 关闭页面Event: the text names the pages that should close (e.g. the pay pages after a payment).
 */
public class ActivityFinishEvent {

    private String string;

    public ActivityFinishEvent(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
