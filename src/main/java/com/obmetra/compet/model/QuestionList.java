package com.obmetra.compet.model;

public class QuestionList {
    private String avatar;
    private String comment_str;
    private String create_time;
    private String nick_name;
    private String uid;
    private String univs_name;
    private String title;
    private String thread_id;
    private String real_name;

    public String getAvatar() {
        return avatar;
    }

    public String getComment_str() {
        return comment_str;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUid() {
        return uid;
    }

    public String getUnivs_name() {
        return univs_name;
    }

    public String getTitle() {
        return title;
    }

    public String getThread_id() {
        return thread_id;
    }

    public String getReal_name() {
        return real_name;
    }
}
