package com.obmetra.compet.ui.enter.evententity;

import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;

/**
 * 刷新Event: the message names what happened; the other fields carry what its receivers need
 * (the comment replied to and its position, the reply's target, a picture URL, an address, a
 * published post, a comment count).
 */
public class RefreshEvent {

    private String message;
    private int position;
    private CommentBean commentBean;
    private String fromId;
    private String toUid;
    private String toNickName;
    private String imageUrl;
    private AddressBean addressBean;
    private TopicBean topicBean;
    private int commentSize;

    public RefreshEvent() {
    }

    public RefreshEvent(String message) {
        this.message = message;
    }

    public RefreshEvent(String message, int position) {
        this.message = message;
        this.position = position;
    }

    public RefreshEvent(String message, int position, CommentBean commentBean) {
        this.message = message;
        this.position = position;
        this.commentBean = commentBean;
    }

    /** A reply to a second-level comment: its id, its author and the first-level comment it sits under. */
    public RefreshEvent(String message, String fromId, String toUid, String toNickName, CommentBean commentBean) {
        this.message = message;
        this.fromId = fromId;
        this.toUid = toUid;
        this.toNickName = toNickName;
        this.commentBean = commentBean;
    }

    public RefreshEvent(String message, String imageUrl) {
        this.message = message;
        this.imageUrl = imageUrl;
    }

    public RefreshEvent(String message, AddressBean addressBean) {
        this.message = message;
        this.addressBean = addressBean;
    }

    public RefreshEvent(String message, TopicBean topicBean) {
        this.message = message;
        this.topicBean = topicBean;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPosition() {
        return position;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public String getFromId() {
        return fromId;
    }

    public String getToUid() {
        return toUid;
    }

    public String getToNickName() {
        return toNickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public TopicBean getTopicBean() {
        return topicBean;
    }

    public int getCommentSize() {
        return commentSize;
    }

    public void setCommentSize(int commentSize) {
        this.commentSize = commentSize;
    }
}
