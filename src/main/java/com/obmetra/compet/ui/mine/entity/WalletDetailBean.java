package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class WalletDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<WalletHistory> history;
        private int total_page;

        public List<WalletHistory> getHistory() {
            return history;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class WalletHistory {
            private String remark;
            private String create_time;
            private String amount;
            private String pay_type;

            public String getRemark() {
                return remark;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAmount() {
                return amount;
            }

            public String getPay_type() {
                return pay_type;
            }
        }
    }
}
