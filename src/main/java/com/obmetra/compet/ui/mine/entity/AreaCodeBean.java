package com.obmetra.compet.ui.mine.entity;

public class AreaCodeBean {
    public static class DataBean {
        private String city;
        private String id;

        public String getCity() {
            return city;
        }

        public String getId() {
            return id;
        }
    }
}
