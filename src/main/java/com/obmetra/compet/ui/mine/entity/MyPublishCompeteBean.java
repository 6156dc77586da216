package com.obmetra.compet.ui.mine.entity;

import com.obmetra.compet.model.NewContest;

import java.util.List;

public class MyPublishCompeteBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewContest> publish_contests;
        private int total_page;
        private int total_num;

        public List<NewContest> getPublish_contests() {
            return publish_contests;
        }

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal_num() {
            return total_num;
        }
    }
}
