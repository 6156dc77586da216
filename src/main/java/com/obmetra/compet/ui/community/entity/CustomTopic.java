package com.obmetra.compet.ui.community.entity;

import java.io.Serializable;

public class CustomTopic implements Serializable {
    private String title;
    private String topic_id;

    public String getTitle() {
        return title;
    }

    public String getTopic_id() {
        return topic_id;
    }
}
