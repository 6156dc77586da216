package com.obmetra.compet.ui.message.entity;

import java.util.List;

public class DKLikeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            private String works_id;
            private String real_name;
            private String vote_time_msg;
            private String cover;
            private String avatar;
            private String type;

            public String getWorks_id() {
                return works_id;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getVote_time_msg() {
                return vote_time_msg;
            }

            public String getCover() {
                return cover;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getType() {
                return type;
            }
        }
    }
}
