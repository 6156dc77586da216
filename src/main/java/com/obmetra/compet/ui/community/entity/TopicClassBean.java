package com.obmetra.compet.ui.community.entity;

import java.util.List;

public class TopicClassBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TopicListBean> topic_list;

        public List<TopicListBean> getTopic_list() {
            return topic_list;
        }

        public static class TopicListBean {
            private String title;
            private String topic_id;

            public String getTitle() {
                return title;
            }

            public String getTopic_id() {
                return topic_id;
            }
        }
    }
}
