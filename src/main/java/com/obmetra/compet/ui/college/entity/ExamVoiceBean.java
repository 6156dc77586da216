package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class ExamVoiceBean {
    private String taskId;
    private String questionId;
    private String audio_url;
    private boolean submitted;
    private List<String> answer;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }
}
