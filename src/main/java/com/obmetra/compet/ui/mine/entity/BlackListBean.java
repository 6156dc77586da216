package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class BlackListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int total_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListBean {
            private String uid;
            private String avatar;
            private String vip_level;
            private String level;
            private String real_name;
            private String show_energy;

            public String getUid() {
                return uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getVip_level() {
                return vip_level;
            }

            public String getLevel() {
                return level;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getShow_energy() {
                return show_energy;
            }
        }
    }
}
