package com.obmetra.compet.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class FeedBackBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
