package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class ArticleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HomeArticleBean> journal_list;
        private int total_page;

        public List<HomeArticleBean> getJournal_list() {
            return journal_list;
        }

        public int getTotal_page() {
            return total_page;
        }
    }
}
