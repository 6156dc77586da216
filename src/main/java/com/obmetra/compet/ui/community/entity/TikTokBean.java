package com.obmetra.compet.ui.community.entity;

import java.io.Serializable;

public class TikTokBean implements Serializable {
    private String works_url;
    private String id;
    private String cover;
    private String introduction;
    private int vote_count;
    private int has_vote;
    private String skip_url;
    private String uid;
    private int is_my_self;
    private String is_app_show_square_num;
    private int share_count;
    private int look_count;
    private String type;
    private String comment_count;
    private String real_name;
    private String avatar;
    private String width;
    private String height;
    private int duration;
    private String next_work_id;
    private String create_time;
    private String ip_address;
    private String univs_name;
    private String major;
    private String ip;
    private int is_valid;

    public TikTokBean() {
    }

    public TikTokBean(String works_url, String cover) {
        this.works_url = works_url;
        this.cover = cover;
    }

    public String getWorks_url() {
        return works_url;
    }

    public void setWorks_url(String works_url) {
        this.works_url = works_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getVote_count() {
        return vote_count;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }

    public int getHas_vote() {
        return has_vote;
    }

    public void setHas_vote(int has_vote) {
        this.has_vote = has_vote;
    }

    public String getSkip_url() {
        return skip_url;
    }

    public void setSkip_url(String skip_url) {
        this.skip_url = skip_url;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIs_my_self() {
        return is_my_self;
    }

    public void setIs_my_self(int is_my_self) {
        this.is_my_self = is_my_self;
    }

    public String getIs_app_show_square_num() {
        return is_app_show_square_num;
    }

    public void setIs_app_show_square_num(String is_app_show_square_num) {
        this.is_app_show_square_num = is_app_show_square_num;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public int getLook_count() {
        return look_count;
    }

    public void setLook_count(int look_count) {
        this.look_count = look_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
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

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setNext_work_id(String next_work_id) {
        this.next_work_id = next_work_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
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

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(int is_valid) {
        this.is_valid = is_valid;
    }
}
