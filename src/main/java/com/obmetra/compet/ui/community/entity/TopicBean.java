package com.obmetra.compet.ui.community.entity;

import java.io.Serializable;
import java.util.List;

public class TopicBean implements Serializable {
    private int is_valid;
    private List<GroundChildBean> imgUrlList;
    private String id;
    private int is_my_self;
    private String is_app_show_square_num;
    private String topic_id;
    private String uid;
    private int is_follow;
    private String vote_count;
    private int has_vote;
    private int has_coin;
    private String coin_count;
    private String showContent;
    private String share_url;
    private String share_count;
    private String avatar;
    private String real_name;
    private String univs_name;
    private String major;
    private String title;
    private List<CustomTopic> custom_topic_list;
    private String topic;
    private String ip_address;
    private String create_time;
    private String look_count;
    private int works_type;
    private String vip_level;
    private String level;
    private String comment_count;
    private String content;
    private String level_name;
    private String show_energy;
    private String location;
    private String share_img_url;
    private List<CommentListBean> comment_list;
    private String ip;
    private String type;
    private int is_square;
    private List<SquareCardListBean> square_card_list;
    private String banner_img;
    private String btn_title;
    private List<UserListBean> user_list;
    private String content_base64;
    private int is_user_silent;
    private String is_valid_reason;

    public int getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(int is_valid) {
        this.is_valid = is_valid;
    }

    public List<GroundChildBean> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<GroundChildBean> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getVote_count() {
        return vote_count;
    }

    public void setVote_count(String vote_count) {
        this.vote_count = vote_count;
    }

    public int getHas_vote() {
        return has_vote;
    }

    public void setHas_vote(int has_vote) {
        this.has_vote = has_vote;
    }

    public int getHas_coin() {
        return has_coin;
    }

    public void setHas_coin(int has_coin) {
        this.has_coin = has_coin;
    }

    public String getCoin_count() {
        return coin_count;
    }

    public void setCoin_count(String coin_count) {
        this.coin_count = coin_count;
    }

    public String getShowContent() {
        // the detail mapping hands on the post's content, not a separate text to show
        return showContent != null ? showContent : content;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CustomTopic> getCustom_topic_list() {
        return custom_topic_list;
    }

    public void setCustom_topic_list(List<CustomTopic> custom_topic_list) {
        this.custom_topic_list = custom_topic_list;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLook_count() {
        return look_count;
    }

    public void setLook_count(String look_count) {
        this.look_count = look_count;
    }

    public int getWorks_type() {
        return works_type;
    }

    public void setWorks_type(int works_type) {
        this.works_type = works_type;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setShow_energy(String show_energy) {
        this.show_energy = show_energy;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getShare_img_url() {
        return share_img_url;
    }

    public void setShare_img_url(String share_img_url) {
        this.share_img_url = share_img_url;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs_square() {
        return is_square;
    }

    public void setIs_square(int is_square) {
        this.is_square = is_square;
    }

    public List<SquareCardListBean> getSquare_card_list() {
        return square_card_list;
    }

    public void setSquare_card_list(List<SquareCardListBean> square_card_list) {
        this.square_card_list = square_card_list;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getBtn_title() {
        return btn_title;
    }

    public void setBtn_title(String btn_title) {
        this.btn_title = btn_title;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserListBean> user_list) {
        this.user_list = user_list;
    }

    public void setContent_base64(String content_base64) {
        this.content_base64 = content_base64;
    }

    public void setIs_user_silent(int is_user_silent) {
        this.is_user_silent = is_user_silent;
    }

    public void setIs_valid_reason(String is_valid_reason) {
        this.is_valid_reason = is_valid_reason;
    }
}
