package com.obmetra.compet.ui.moment.entity;

import java.util.List;

public class CommentBean {
    private String square_id;
    private String comment_id;
    private String nick_name;
    private List<CommentChildBean> commentChildBeans;
    private String create_uid;
    private String create_time;
    private String content;
    private String touid;
    private String digg_count;
    private String comment_count;
    private String real_name;
    private String avatar;
    private String sex;
    private String univs_name;
    private String major;
    private String to_real_name;
    private String to_nick_name;
    private int is_digg;
    private String level;
    private String vip_level;
    private String ip_address;
    private boolean is_first_comment;
    private String role_id;
    private boolean is_author;
    private String parent_id;
    private String is_top;
    private String is_essence;
    private String enter_num;
    private int can_silent;

    public String getSquare_id() {
        return square_id;
    }

    public void setSquare_id(String square_id) {
        this.square_id = square_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public List<CommentChildBean> getCommentChildBeans() {
        return commentChildBeans;
    }

    public void setCommentChildBeans(List<CommentChildBean> commentChildBeans) {
        this.commentChildBeans = commentChildBeans;
    }

    public String getCreate_uid() {
        return create_uid;
    }

    public void setCreate_uid(String create_uid) {
        this.create_uid = create_uid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getDigg_count() {
        return digg_count;
    }

    public void setDigg_count(String digg_count) {
        this.digg_count = digg_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUnivs_name() {
        return univs_name;
    }

    public void setUnivs_name(String univs_name) {
        this.univs_name = univs_name;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setTo_real_name(String to_real_name) {
        this.to_real_name = to_real_name;
    }

    public void setTo_nick_name(String to_nick_name) {
        this.to_nick_name = to_nick_name;
    }

    public int getIs_digg() {
        return is_digg;
    }

    public void setIs_digg(int is_digg) {
        this.is_digg = is_digg;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public boolean isIs_first_comment() {
        return is_first_comment;
    }

    public void setIs_first_comment(boolean is_first_comment) {
        this.is_first_comment = is_first_comment;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public boolean isIs_author() {
        return is_author;
    }

    public void setIs_author(boolean is_author) {
        this.is_author = is_author;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public void setIs_essence(String is_essence) {
        this.is_essence = is_essence;
    }

    public String getEnter_num() {
        return enter_num;
    }

    public void setEnter_num(String enter_num) {
        this.enter_num = enter_num;
    }

    public int getCan_silent() {
        return can_silent;
    }

    public void setCan_silent(int can_silent) {
        this.can_silent = can_silent;
    }
}
