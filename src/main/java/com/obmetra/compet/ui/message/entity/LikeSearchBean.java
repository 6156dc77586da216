package com.obmetra.compet.ui.message.entity;

import java.util.List;

public class LikeSearchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private List<SearchChildBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public List<SearchChildBean> getList() {
            return list;
        }
    }
}
