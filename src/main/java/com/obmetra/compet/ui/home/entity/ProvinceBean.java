package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class ProvinceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String provs_name;
        private String provs_id;

        public String getProvs_name() {
            return provs_name;
        }

        public String getProvs_id() {
            return provs_id;
        }
    }
}
