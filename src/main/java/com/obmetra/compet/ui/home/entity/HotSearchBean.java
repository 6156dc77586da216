package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class HotSearchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String heat;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeat() {
                return heat;
            }
        }
    }
}
