package com.obmetra.compet.ui.community.entity;

import java.util.List;

public class ShortCommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShortVideoCommentBean> list;
        private int total_page;
        private int count;
        private int is_manager;
        private int is_clock;

        public List<ShortVideoCommentBean> getList() {
            return list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public int getCount() {
            return count;
        }

        public int getIs_manager() {
            return is_manager;
        }

        public int getIs_clock() {
            return is_clock;
        }
    }
}
