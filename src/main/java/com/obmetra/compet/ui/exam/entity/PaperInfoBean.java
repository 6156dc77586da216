package com.obmetra.compet.ui.exam.entity;

import java.io.Serializable;

public class PaperInfoBean implements Serializable {
    private String paper_id;
    private int score;
    private String title;
    private String purpose;
    private int answer_shuffle;

    public String getPaper_id() {
        return paper_id;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getPurpose() {
        return purpose;
    }

    public int getAnswer_shuffle() {
        return answer_shuffle;
    }
}
