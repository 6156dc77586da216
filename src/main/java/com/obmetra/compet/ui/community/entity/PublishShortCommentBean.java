package com.obmetra.compet.ui.community.entity;

public class PublishShortCommentBean {
    private ShortVideoCommentBean data;

    public ShortVideoCommentBean getData() {
        return data;
    }
}
