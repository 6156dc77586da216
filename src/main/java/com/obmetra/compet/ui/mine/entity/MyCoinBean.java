package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class MyCoinBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String coin_amount;
        private List<PricesBean> prices;
        private List<String> introduce;
        private List<String> purpose;
        private MethodBean method;
        private List<QaBean> qa;
        private double pre_price;

        public String getCoin_amount() {
            return coin_amount;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        public List<String> getIntroduce() {
            return introduce;
        }

        public List<String> getPurpose() {
            return purpose;
        }

        public MethodBean getMethod() {
            return method;
        }

        public List<QaBean> getQa() {
            return qa;
        }

        public double getPre_price() {
            return pre_price;
        }

        public static class MethodBean {
            private List<RuleBean> rule;
            private String intro;
            private String notice;

            public List<RuleBean> getRule() {
                return rule;
            }

            public String getIntro() {
                return intro;
            }

            public String getNotice() {
                return notice;
            }

            public static class RuleBean {
                private String get;
                private String coin;
                private String max;

                public RuleBean() {
                }

                public RuleBean(String get, String coin, String max) {
                    this.get = get;
                    this.coin = coin;
                    this.max = max;
                }

                public String getGet() {
                    return get;
                }

                public String getCoin() {
                    return coin;
                }

                public String getMax() {
                    return max;
                }
            }
        }

        public static class PricesBean {
            private String price;
            private String coin;

            public PricesBean() {
            }

            public PricesBean(String coin, String price) {
                this.coin = coin;
                this.price = price;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }
        }

        public static class QaBean {
            private String q;
            private String a;

            public String getQ() {
                return q;
            }

            public String getA() {
                return a;
            }
        }
    }
}
