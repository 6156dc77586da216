package com.obmetra.compet.ui.signin.entity;

import java.util.List;

public class DrawLotteryBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PrizeResultBean prize_result;
        private int prize_num;
        private List<String> lottery_logs;
        private int max_lottery_num;

        public PrizeResultBean getPrize_result() {
            return prize_result;
        }

        public int getPrize_num() {
            return prize_num;
        }

        public List<String> getLottery_logs() {
            return lottery_logs;
        }

        public int getMax_lottery_num() {
            return max_lottery_num;
        }

        public static class PrizeResultBean {
            private int type;
            private String img;
            private String name;
            private int amount;

            public int getType() {
                return type;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public int getAmount() {
                return amount;
            }
        }
    }
}
