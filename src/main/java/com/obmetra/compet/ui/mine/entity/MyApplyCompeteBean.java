package com.obmetra.compet.ui.mine.entity;

import com.obmetra.compet.model.NewContest;

import java.util.List;

public class MyApplyCompeteBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private int total_num;
        private List<NewContest> enter_contests;

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal_num() {
            return total_num;
        }

        public List<NewContest> getEnter_contests() {
            return enter_contests;
        }
    }
}
