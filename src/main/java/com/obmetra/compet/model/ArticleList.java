package com.obmetra.compet.model;

public class ArticleList {
    private String look_count;
    private String digg_count;
    private String create_time;
    private String real_name;
    private String uid;
    private String univs_name;
    private String title;
    private String journal_id;
    private String avatar;
    private String nick_name;

    public String getLook_count() {
        return look_count;
    }

    public String getDigg_count() {
        return digg_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getReal_name() {
        return real_name;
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

    public String getJournal_id() {
        return journal_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }
}
