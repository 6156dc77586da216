package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class SearchNewsBean {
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
            private String id;
            private String title;
            private String desc;
            private String theme_img_url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getTheme_img_url() {
                return theme_img_url;
            }
        }
    }
}
