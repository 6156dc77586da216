package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class CompetitionSubjectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }
    }

    public static class ListsBean {
        private String title;
        private List<SonsBean> sons;

        public String getTitle() {
            return title;
        }

        public List<SonsBean> getSons() {
            return sons;
        }
    }

    public static class SonsBean {
        private String img;
        private String contest_id;
        private String h5_url;

        public String getImg() {
            return img;
        }

        public String getContest_id() {
            return contest_id;
        }

        public String getH5_url() {
            return h5_url;
        }
    }
}
