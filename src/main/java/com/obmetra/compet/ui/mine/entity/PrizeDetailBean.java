package com.obmetra.compet.ui.mine.entity;

import java.io.Serializable;

public class PrizeDetailBean implements Serializable {
    private String title;
    private String prize;
    private int is_prize_end;
    private String prize_url;

    public String getTitle() {
        return title;
    }

    public String getPrize() {
        return prize;
    }

    public int getIs_prize_end() {
        return is_prize_end;
    }

    public String getPrize_url() {
        return prize_url;
    }
}
