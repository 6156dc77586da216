package com.obmetra.compet.ui.community.entity;

import java.util.List;

public class AllLiveBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LiveChildBean> doing_lists;
        private List<LiveChildBean> end_lists;

        public List<LiveChildBean> getDoing_lists() {
            return doing_lists;
        }

        public List<LiveChildBean> getEnd_lists() {
            return end_lists;
        }
    }
}
