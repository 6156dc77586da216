package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class HotSearchClassBean {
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
            private String title;
            private List<LabelListBean> labelList;

            public String getTitle() {
                return title;
            }

            public List<LabelListBean> getLabelList() {
                return labelList;
            }

            public static class LabelListBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
