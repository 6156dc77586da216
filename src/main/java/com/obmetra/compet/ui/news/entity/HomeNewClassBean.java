package com.obmetra.compet.ui.news.entity;

import java.util.List;

public class HomeNewClassBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TopColumnsBean> topColumns;

        public List<TopColumnsBean> getTopColumns() {
            return topColumns;
        }

        public static class TopColumnsBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
