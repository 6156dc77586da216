/*
 * Holds one question type with its score and get totals as text; ExamResultPersMerge parses both
 * as decimals, treats blank or unparsable text as 0, and writes the sums back through the setters.
 */
package com.obmetra.compet.ui.exam.entity;

public class PersBean {
    private String score;
    private String get;
    private String type;

    public PersBean(String score, String get, String type) {
        this.score = score;
        this.get = get;
        this.type = type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGet() {
        return get;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
