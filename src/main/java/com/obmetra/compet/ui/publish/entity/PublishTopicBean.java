package com.obmetra.compet.ui.publish.entity;

import java.util.List;
import java.util.Map;

public class PublishTopicBean {
    private String id;
    private String draft_id;
    private String topic_id;
    private String content;
    private String location;
    private List<WorkUrlBean> works_url;
    private List<Map<String, Object>> custom_topics;

    public void setId(String id) {
        this.id = id;
    }

    public void setDraft_id(String draft_id) {
        this.draft_id = draft_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setWorks_url(List<WorkUrlBean> works_url) {
        this.works_url = works_url;
    }

    public void setCustom_topics(List<Map<String, Object>> custom_topics) {
        this.custom_topics = custom_topics;
    }
}
