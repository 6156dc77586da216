/*
 * Wraps a list of QuestionBankTabBean in one Serializable object, so the list can be passed or
 * stored as a single value. The list is kept by reference and is not copied.
 */
package com.obmetra.compet.ui.college.entity;

import java.io.Serializable;
import java.util.List;

public class IntentQuestionBankBean implements Serializable {

    private List<QuestionBankTabBean> questionBankTabBeanList;

    public IntentQuestionBankBean() {
    }

    public IntentQuestionBankBean(List<QuestionBankTabBean> questionBankTabBeanList) {
        this.questionBankTabBeanList = questionBankTabBeanList;
    }

    public List<QuestionBankTabBean> getQuestionBankTabBeanList() {
        return questionBankTabBeanList;
    }

    public void setQuestionBankTabBeanList(List<QuestionBankTabBean> questionBankTabBeanList) {
        this.questionBankTabBeanList = questionBankTabBeanList;
    }
}
