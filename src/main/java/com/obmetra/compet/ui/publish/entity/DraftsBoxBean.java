package com.obmetra.compet.ui.publish.entity;

import com.obmetra.compet.ui.community.entity.CustomTopic;

import java.util.List;

public class DraftsBoxBean {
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
            private int draftsType;
            private String id;
            private String update_time_str;
            private int topicUpType;
            private String topic_id;
            private String content;
            private List<WorkUrlBean> works_url;
            private String introduction;
            private int type;
            private String skip_url;
            private String title;
            private String tags;
            private List<CustomTopic> custom_topic_list;

            public int getDraftsType() {
                return draftsType;
            }

            public String getId() {
                return id;
            }

            public String getUpdate_time_str() {
                return update_time_str;
            }

            public void setUpdate_time_str(String update_time_str) {
                this.update_time_str = update_time_str;
            }

            public int getTopicUpType() {
                return topicUpType;
            }

            public void setTopicUpType(int topicUpType) {
                this.topicUpType = topicUpType;
            }

            public void setTopic_id(String topic_id) {
                this.topic_id = topic_id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<WorkUrlBean> getWorks_url() {
                return works_url;
            }

            public void setWorks_url(List<WorkUrlBean> works_url) {
                this.works_url = works_url;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setSkip_url(String skip_url) {
                this.skip_url = skip_url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public List<CustomTopic> getCustom_topic_list() {
                return custom_topic_list;
            }
        }
    }
}
