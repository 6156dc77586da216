package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class NoticeOrNewsDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String reprint_url;
        private String title;
        private String create_time;
        private String content;
        private List<AttachBean> attach;
        private String name;

        public String getReprint_url() {
            return reprint_url;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public List<AttachBean> getAttach() {
            return attach;
        }

        public String getName() {
            return name;
        }
    }
}
