package com.obmetra.compet.ui.community.entity;

import java.io.Serializable;
import java.util.List;

public class ReportBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ReportListBean> report_list;

        public List<ReportListBean> getReport_list() {
            return report_list;
        }

        public static class ReportListBean implements Serializable {
            private String name;
            private String desc;
            private String comment;
            private List<String> item;
            private String id;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getComment() {
                return comment;
            }

            public List<String> getItem() {
                return item;
            }

            public String getId() {
                return id;
            }
        }
    }
}
