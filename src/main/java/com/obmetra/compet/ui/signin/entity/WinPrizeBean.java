package com.obmetra.compet.ui.signin.entity;

import java.util.List;

public class WinPrizeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int total_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListBean {
            private PrizeDataBean prize_data;
            private String prize_time_str;

            public PrizeDataBean getPrize_data() {
                return prize_data;
            }

            public String getPrize_time_str() {
                return prize_time_str;
            }

            public static class PrizeDataBean {
                private String name;
                private String img;

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
