package com.obmetra.compet.ui.signin.entity;

import java.util.List;

public class DrawLotteryInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> lottery_logs;
        private List<String> rule;
        private int prize_num;

        public List<String> getLottery_logs() {
            return lottery_logs;
        }

        public List<String> getRule() {
            return rule;
        }

        public int getPrize_num() {
            return prize_num;
        }
    }
}
