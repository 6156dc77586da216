/*
 * Immutable payload carrying one question id, fixed at construction; a null id is stored
 * unchanged.
 */
package com.obmetra.compet.ui.exam.event;

public class ExamResultCurrentQuestionEvent {

    private final String questionId;

    public ExamResultCurrentQuestionEvent(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionId() {
        return questionId;
    }
}
