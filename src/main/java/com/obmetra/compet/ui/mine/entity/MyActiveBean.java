package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class MyActiveBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private int total_num;
        private List<MyApplyActiveBean.DataBean.EnterActivesBean> follow_actives;

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal_num() {
            return total_num;
        }

        public List<MyApplyActiveBean.DataBean.EnterActivesBean> getFollow_actives() {
            return follow_actives;
        }
    }
}
