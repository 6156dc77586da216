package com.obmetra.compet.ui.exam.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ResultBean implements Serializable {
    private String audioUrl;
    private List<String> answer;
    private List<DocumentBean> document;
    private List<String> answerSort;
    private String status;
    private String questionId;

    public ResultBean() {
    }

    public ResultBean(String questionId, List<String> answer, String audioUrl, List<String> answerSort, List<DocumentBean> document) {
        this.questionId = questionId;
        this.answer = answer;
        this.audioUrl = audioUrl;
        this.answerSort = answerSort;
        this.document = document;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public List<DocumentBean> getDocument() {
        return document;
    }

    public void setDocument(List<DocumentBean> document) {
        this.document = document;
    }

    public List<String> getAnswerSort() {
        return answerSort;
    }

    public void setAnswerSort(List<String> answerSort) {
        this.answerSort = answerSort;
    }

    public String getStatus() {
        return status;
    }

    public String getQuestionId() {
        return questionId;
    }

    /**
     * True when the first answer holds non-empty text; an empty list or an empty first entry is no
     * text answer.
     */
    public boolean hasNonEmptyTextAnswer() {
        return answer != null && !answer.isEmpty() && !TextUtils.isEmpty(answer.get(0));
    }
}
