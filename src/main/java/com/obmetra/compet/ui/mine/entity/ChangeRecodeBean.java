package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class ChangeRecodeBean {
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
            private String title;
            private String code;

            public String getTitle() {
                return title;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
