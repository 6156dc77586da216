package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class TourDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TourBean> study;
        private List<SpotBean> ticket;
        private List<TravelBean> travel;
        private List<HotelBean> hotel;

        public List<TourBean> getStudy() {
            return study;
        }

        public List<SpotBean> getTicket() {
            return ticket;
        }

        public List<TravelBean> getTravel() {
            return travel;
        }

        public List<HotelBean> getHotel() {
            return hotel;
        }
    }
}
