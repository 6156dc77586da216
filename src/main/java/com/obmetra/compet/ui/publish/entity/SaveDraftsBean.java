package com.obmetra.compet.ui.publish.entity;

import java.io.Serializable;
import java.util.List;

public class SaveDraftsBean implements Serializable {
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
    private List<String> custom_topics;

    public SaveDraftsBean() {
    }

    public SaveDraftsBean(int draftsType, int topicUpType, String topic_id, String content, String location, List<WorkUrlBean> works_url, String introduction, int type, String skip_url, String title, String tags) {
        this.draftsType = draftsType;
        this.topicUpType = topicUpType;
        this.topic_id = topic_id;
        this.content = content;
        this.location = location;
        this.works_url = works_url;
        this.introduction = introduction;
        this.type = type;
        this.skip_url = skip_url;
        this.title = title;
        this.tags = tags;
    }

    public void setDraftsType(int draftsType) {
        this.draftsType = draftsType;
    }

    public int getTopicUpType() {
        return topicUpType;
    }

    public void setTopicUpType(int topicUpType) {
        this.topicUpType = topicUpType;
    }

    public String getTopic_id() {
        return topic_id;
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

    public void setLocation(String location) {
        this.location = location;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSkip_url() {
        return skip_url;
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

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSquare_id() {
        return square_id;
    }

    public void setSquare_id(String square_id) {
        this.square_id = square_id;
    }

    public void setCustom_topics(List<String> custom_topics) {
        this.custom_topics = custom_topics;
    }
}
