package com.obmetra.compet.ui.news.entity;

public class HomeNewDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String theme_img_url;
        private String title;
        private String desc;
        private String share_url;
        private String out_link;
        private String publish_time;
        private String style;
        private String content;

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getOut_link() {
            return out_link;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getStyle() {
            return style;
        }

        public String getContent() {
            return content;
        }
    }
}
