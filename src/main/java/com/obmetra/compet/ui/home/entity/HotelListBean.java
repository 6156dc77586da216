package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class HotelListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HotelBean> list;

        public List<HotelBean> getList() {
            return list;
        }
    }
}
