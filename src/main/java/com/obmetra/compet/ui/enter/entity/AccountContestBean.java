package com.obmetra.compet.ui.enter.entity;

import java.util.List;

public class AccountContestBean {
    private List<ContestItemBean> contest_list;
    private int contest_count;

    public List<ContestItemBean> getContest_list() {
        return contest_list;
    }

    public int getContest_count() {
        return contest_count;
    }

    public static class ContestItemBean {
        private String contest_name;
        private int contest_id;

        public String getContest_name() {
            return contest_name;
        }

        public int getContest_id() {
            return contest_id;
        }
    }
}
