/*
 * Carries one comment on a short video: author details, reply-target details, content, time,
 * counters, int flags and a nested list of further comments of the same type. It adds no logic
 * beyond plain getters and setters, apart from isExpand, which holds view state rather than
 * comment data. The getters return the stored objects, so changes to the returned list affect this
 * bean.
 */
package com.obmetra.compet.ui.community.entity;

import java.util.List;

public class ShortVideoCommentBean {
    private String avatar;
    /**
     * Identifiers and times are kept as strings; the class neither parses nor checks them.
     */
    private String comment_id;
    private String create_uid;
    private String create_time;
    private String real_name;
    /**
     * Fields with a to_ prefix pair with the unprefixed author fields of the same kind; the class
     * itself does not link or check the pairs.
     */
    private String to_real_name;
    private String univs_name;
    private String content;
    private String touid;
    private String ip_address;
    private String level_name;
    private String to_level_name;
    /**
     * Level and to_level are strings, unlike the int counters below, so callers must parse them
     * before any numeric use.
     */
    private String level;
    private String to_level;
    /**
     * Counters default to 0 when no value is ever set; the class never changes them on its own, so
     * a like or dislike must update both the flag and its count through the setters.
     */
    private int comment_count;
    private int digg_count;
    private int dislike_count;
    /**
     * Flags are plain ints, not booleans; the class gives no meaning to any value, so callers
     * decide which numbers mean set.
     */
    private int is_digg;
    private int is_dislike;
    private int is_my_comment;
    private int is_top;
    private int is_report;//是否举报
    /**
     * Holds nested comments of this same type, so a comment can form a tree; it stays null until
     * setList is called, and setList stores the given list as it is, not a copy.
     */
    private List<ShortVideoCommentBean> list;
    private String major;//专业

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    /**
     * Starts false and changes only through setExpand; it is not derived from list or
     * comment_count.
     */
    private boolean isExpand=false;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<ShortVideoCommentBean> getList() {
        return list;
    }

    public void setList(List<ShortVideoCommentBean> list) {
        this.list = list;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUnivs_name() {
        return univs_name;
    }

    public void setUnivs_name(String univs_name) {
        this.univs_name = univs_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTo_real_name() {
        return to_real_name;
    }

    public void setTo_real_name(String to_real_name) {
        this.to_real_name = to_real_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_digg() {
        return is_digg;
    }

    public void setIs_digg(int is_digg) {
        this.is_digg = is_digg;
    }

    public int getIs_dislike() {
        return is_dislike;
    }

    public void setIs_dislike(int is_dislike) {
        this.is_dislike = is_dislike;
    }

    public int getIs_my_comment() {
        return is_my_comment;
    }

    public void setIs_my_comment(int is_my_comment) {
        this.is_my_comment = is_my_comment;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getDigg_count() {
        return digg_count;
    }

    public void setDigg_count(int digg_count) {
        this.digg_count = digg_count;
    }

    public int getDislike_count() {
        return dislike_count;
    }

    public void setDislike_count(int dislike_count) {
        this.dislike_count = dislike_count;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getTo_level() {
        return to_level;
    }

    public void setTo_level(String to_level) {
        this.to_level = to_level;
    }

    public String getTo_level_name() {
        return to_level_name;
    }

    public void setTo_level_name(String to_level_name) {
        this.to_level_name = to_level_name;
    }

    public String getCreate_uid() {
        return create_uid;
    }

    public void setCreate_uid(String create_uid) {
        this.create_uid = create_uid;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public int getIs_report() {
        return is_report;
    }

    public void setIs_report(int is_report) {
        this.is_report = is_report;
    }
}
