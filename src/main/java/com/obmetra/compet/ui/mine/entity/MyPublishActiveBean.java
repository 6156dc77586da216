package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class MyPublishActiveBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MyApplyActiveBean.DataBean.EnterActivesBean> enter_actives;
        private int total_page;
        private int total_num;

        public List<MyApplyActiveBean.DataBean.EnterActivesBean> getEnter_actives() {
            return enter_actives;
        }

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal_num() {
            return total_num;
        }
    }
}
