package com.obmetra.compet.ui.vip.entity;

import java.util.List;

public class BuyRecordBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String create_time;
            private String remark;
            private String fix_price;
            private String order_number;
            private String pay_fee;

            public String getCreate_time() {
                return create_time;
            }

            public String getRemark() {
                return remark;
            }

            public String getFix_price() {
                return fix_price;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getPay_fee() {
                return pay_fee;
            }
        }
    }
}
