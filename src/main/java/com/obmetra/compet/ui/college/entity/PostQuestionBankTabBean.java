/*
 * Wraps one list of strings, which is set through the constructor or the setter and returned as
 * the same reference by getMyCheckBean.
 */
package com.obmetra.compet.ui.college.entity;

import java.util.ArrayList;
import java.util.List;

public class PostQuestionBankTabBean {
    private ArrayList<String> data;

    public PostQuestionBankTabBean() {
    }

    public PostQuestionBankTabBean(ArrayList<String> data) {
        this.data = data;
    }

    public List<String> getMyCheckBean() {
        return data;
    }

    public void setMyCheckBean(ArrayList<String> data) {
        this.data = data;
    }
}
