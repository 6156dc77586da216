package com.obmetra.compet.ui.signin.entity;

import java.util.List;

public class SignInBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int today_sign;
        private int prize_num;
        private List<SingListBean> sing_list;
        private List<ExamplesBean> examples;
        private List<ChestDataBean> chest_data;
        private String sign_day;
        private String sign_coin;
        private List<String> example;
        private String coin_explain;
        private String sign_explain;

        public int getToday_sign() {
            return today_sign;
        }

        public int getPrize_num() {
            return prize_num;
        }

        public void setPrize_num(int prize_num) {
            this.prize_num = prize_num;
        }

        public List<SingListBean> getSing_list() {
            return sing_list;
        }

        public List<ExamplesBean> getExamples() {
            return examples;
        }

        public List<ChestDataBean> getChest_data() {
            return chest_data;
        }

        public String getSign_day() {
            return sign_day;
        }

        public String getSign_coin() {
            return sign_coin;
        }

        public List<String> getExample() {
            return example;
        }

        public String getCoin_explain() {
            return coin_explain;
        }

        public String getSign_explain() {
            return sign_explain;
        }

        public static class ChestDataBean {
            private String id;
            private String start_time;
            private String end_time;
            private String coin_num;
            private int offset;
            private int time;
            private int has_get;

            public String getId() {
                return id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCoin_num() {
                return coin_num;
            }

            public int getOffset() {
                return offset;
            }

            public int getTime() {
                return time;
            }

            public int getHas_get() {
                return has_get;
            }
        }

        public static class ExamplesBean {
            private String title;
            private String img;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }
        }

        public static class SingListBean {
            private String date;
            private String point;
            private int is_today;
            private int has_sign;

            public String getDate() {
                return date;
            }

            public String getPoint() {
                return point;
            }

            public int getIs_today() {
                return is_today;
            }

            public int getHas_sign() {
                return has_sign;
            }
        }
    }
}
