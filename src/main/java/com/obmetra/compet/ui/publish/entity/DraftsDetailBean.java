package com.obmetra.compet.ui.publish.entity;

import java.util.List;

public class DraftsDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private int draftsType;
        private int topicUpType;
        private String topic_id;
        private String content;
        private String location;
        private List<WorkUrlBean> works_url;
        private String introduction;
        private int type;
        private String skip_url;
        private String title;
        private String tags;
        private String square_id;

        public String getId() {
            return id;
        }

        public int getDraftsType() {
            return draftsType;
        }

        public int getTopicUpType() {
            return topicUpType;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public String getContent() {
            return content;
        }

        public String getLocation() {
            return location;
        }

        public List<WorkUrlBean> getWorks_url() {
            return works_url;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getType() {
            return type;
        }

        public String getSkip_url() {
            return skip_url;
        }

        public String getTitle() {
            return title;
        }

        public String getTags() {
            return tags;
        }

        public String getSquare_id() {
            return square_id;
        }
    }
}
