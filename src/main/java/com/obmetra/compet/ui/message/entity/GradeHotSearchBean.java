package com.obmetra.compet.ui.message.entity;

import java.util.List;

public class GradeHotSearchBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String link;
        private String type;
        private String name;
        private String word;
        private String desc;
        private String icon;

        public String getStatus() {
            return status;
        }

        public String getLink() {
            return link;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getWord() {
            return word;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }
    }
}
