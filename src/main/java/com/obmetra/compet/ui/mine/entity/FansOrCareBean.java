package com.obmetra.compet.ui.mine.entity;

/**
 * Holds one user row for a fans or followed list: identity, avatar, sex, nickname, university id
 * and name, major, level data, vip_level, last_time and an int is_follow. Objects are built
 * through one of two constructors and read through getters, and each setter overwrites one field
 * without checks. Unlike some sibling beans, it is not Serializable and has no no-argument
 * constructor.
 */
public class FansOrCareBean {
    private String uid;
    private String avatar;
    private String sex;
    private String nick_name;
    private String univs_id;
    private String univs_name;
    private String major;
    /**
     * The only numeric field. level, vip_level and show_energy are Strings and need parsing before
     * any comparison or arithmetic.
     */
    private int is_follow;
    private String level;
    private String level_name;
    private String show_energy;
    private String vip_level;
    private String last_time;

    /**
     * Full form, taking thirteen values in field order with last_time last.
     */
    public FansOrCareBean(String uid, String avatar, String sex, String nick_name, String univs_id, String univs_name, String major, int is_follow, String level, String level_name, String show_energy, String vip_level, String last_time) {
        this.uid = uid;
        this.avatar = avatar;
        this.sex = sex;
        this.nick_name = nick_name;
        this.univs_id = univs_id;
        this.univs_name = univs_name;
        this.major = major;
        this.is_follow = is_follow;
        this.level = level;
        this.level_name = level_name;
        this.show_energy = show_energy;
        this.vip_level = vip_level;
        this.last_time = last_time;
    }

    /**
     * Same as the full constructor without last_time, which stays null, so getLast_time on such an
     * object returns null and display code must handle that.
     */
    public FansOrCareBean(String uid, String avatar, String sex, String nick_name, String univs_id, String univs_name, String major, int is_follow, String level, String level_name, String show_energy, String vip_level) {
        this.uid = uid;
        this.avatar = avatar;
        this.sex = sex;
        this.nick_name = nick_name;
        this.univs_id = univs_id;
        this.univs_name = univs_name;
        this.major = major;
        this.is_follow = is_follow;
        this.level = level;
        this.level_name = level_name;
        this.show_energy = show_energy;
        this.vip_level = vip_level;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUnivs_id() {
        return univs_id;
    }

    public void setUnivs_id(String univs_id) {
        this.univs_id = univs_id;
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

    public int getIs_follow() {
        return is_follow;
    }

    /**
     * Only updates this object; nothing here notifies a list or sends the change anywhere.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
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

    public String getShow_energy() {
        return show_energy;
    }

    public void setShow_energy(String show_energy) {
        this.show_energy = show_energy;
    }
}
