package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class TravelListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SpotBean> ticket;
        private List<TravelBean> travel;

        public List<SpotBean> getTicket() {
            return ticket;
        }

        public List<TravelBean> getTravel() {
            return travel;
        }
    }
}
