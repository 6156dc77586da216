package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class CoinUseRecordBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private int total;
        private List<ListBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String action_name;
            private String timer;
            private String pay_type;
            private String pay_fee;
            private String avatar;

            public String getTitle() {
                return title;
            }

            public String getAction_name() {
                return action_name;
            }

            public String getTimer() {
                return timer;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getPay_fee() {
                return pay_fee;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
