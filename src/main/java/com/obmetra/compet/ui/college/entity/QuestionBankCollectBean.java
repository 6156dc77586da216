package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class QuestionBankCollectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FavoritesBean> favorites;
        private int total_page;

        public List<FavoritesBean> getFavorites() {
            return favorites;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class FavoritesBean {
            private String id;
            private String num;
            private String title;
            private String cover_url;

            public String getId() {
                return id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }
        }
    }
}
