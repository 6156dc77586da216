package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class HotSearchClassBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private List<DataBean.ListBean.LabelListBean> labelList;

            public String getTitle() {
                return title;
            }

            public List<DataBean.ListBean.LabelListBean> getLabelList() {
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
