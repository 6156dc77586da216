/*
 * Read-only holder of an int code and a msg string, with no setters.
 */
package com.obmetra.compet.ui.home.entity;

public class ContestChatGroupOpBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
