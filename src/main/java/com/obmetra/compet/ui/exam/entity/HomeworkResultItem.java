package com.obmetra.compet.ui.exam.entity;

import java.util.List;

public class HomeworkResultItem {
    private List<Object> answer;
    private String audioUrl;
    private Object answerSort;
    private Object questionId;

    public List<Object> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Object> answer) {
        this.answer = answer;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public Object getAnswerSort() {
        return answerSort;
    }

    public void setAnswerSort(Object answerSort) {
        this.answerSort = answerSort;
    }

    public void setQuestionId(Object questionId) {
        this.questionId = questionId;
    }
}
