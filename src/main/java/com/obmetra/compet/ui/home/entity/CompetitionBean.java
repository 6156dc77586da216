package com.obmetra.compet.ui.home.entity;

import com.obmetra.compet.model.NewContest;

import java.util.List;

public class CompetitionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewContest> contest_list;
        private String univs_id;
        private String univs_name;
        private String default_univs_id;
        private String default_univs_name;
        private int total_page;

        public List<NewContest> getContest_list() {
            return contest_list;
        }

        public String getUnivs_id() {
            return univs_id;
        }

        public String getUnivs_name() {
            return univs_name;
        }

        public String getDefault_univs_id() {
            return default_univs_id;
        }

        public String getDefault_univs_name() {
            return default_univs_name;
        }

        public int getTotal_page() {
            return total_page;
        }
    }
}
