package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class TourListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TourBean> list;

        public List<TourBean> getList() {
            return list;
        }
    }
}
