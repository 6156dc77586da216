/*
 * Holds one contest's display data: its id, name, organiser, cover, status, level, the
 * registration and contest time windows, entry state, and a button label, type and link. Every
 * field is a String, including counts, day numbers and times. Callers that need numbers or dates
 * must parse them and handle empty or non-numeric text. The class is Serializable and consists
 * only of getters and setters, with no logic.
 */
package com.obmetra.compet.model;

import java.io.Serializable;

/**
 * Serializable, so every field must stay serializable; adding a non-serializable field type would
 * break Java serialization of the object.
 */
public class NewContest implements Serializable {
    // 赛事ID
    private String contest_id;
    // 赛事名称
    private String contest_name;
    // 主办方
    private String organiser;
    // 赛事封面_大图
    private String pic_big;
    // 听课按钮
    private String h5_button;
    // 听课按钮链接
    private String h5_url;
    // 赛程状态
    private String time_status;
    // 状态天数
    private String time_days;
    // 赛事热度
    private String look_count;
    // 赛事状态
    private String is_contest_status;
    // 赛事关注
    private String focus_num;
    // 赛事等级
    private String contest_level;
    // 等级名称
    private String contest_level_name;

    /**
     * Team id of the current entry. Here it is a String, like EnterTeamsBean's and unlike
     * CreateTeamsBean's int.
     */
    private String team_id;
    /**
     * Two separate string flags for entry state; nothing keeps them consistent with each other.
     */
    private String enter_status;
    private String is_enter;
    // 报名范围
    private String enter_range;
    // 比赛开始时间
    private String contest_start_time;
    // 比赛结束时间
    private String contest_end_time;
    // 报名开始时间
    private String regist_start_time;
    // 报名结束时间
    private String regist_end_time;

    /**
     * Button type, label and link, set independently; each may be null.
     */
    private String button_type;
    private String button_name;
    private String button_url;
    /**
     * Stored and returned as given; no other member reads it.
     */
    private String hx_group_id;

    public String getHx_group_id() {
        return hx_group_id;
    }

    public void setHx_group_id(String hx_group_id) {
        this.hx_group_id = hx_group_id;
    }

    public String getButton_type() {
        return button_type;
    }

    public void setButton_type(String button_type) {
        this.button_type = button_type;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public String getButton_url() {
        return button_url;
    }

    public void setButton_url(String button_url) {
        this.button_url = button_url;
    }

    public String getIs_enter() {
        return is_enter;
    }

    public void setIs_enter(String is_enter) {
        this.is_enter = is_enter;
    }

    public String getContest_id() {
        return contest_id;
    }

    public void setContest_id(String contest_id) {
        this.contest_id = contest_id;
    }

    public String getContest_name() {
        return contest_name;
    }

    public void setContest_name(String contest_name) {
        this.contest_name = contest_name;
    }

    public String getOrganiser() {
        return organiser;
    }

    public void setOrganiser(String organiser) {
        this.organiser = organiser;
    }

    public String getPic_big() {
        return pic_big;
    }

    public void setPic_big(String pic_big) {
        this.pic_big = pic_big;
    }

    public String getTime_status() {
        return time_status;
    }

    public void setTime_status(String time_status) {
        this.time_status = time_status;
    }

    public String getTime_days() {
        return time_days;
    }

    public void setTime_days(String time_days) {
        this.time_days = time_days;
    }

    /**
     * Returns the text unparsed, so a numeric sort or sum on it needs a parse with a fallback for
     * empty or bad values.
     */
    public String getLook_count() {
        return look_count;
    }

    public void setLook_count(String look_count) {
        this.look_count = look_count;
    }

    public String getIs_contest_status() {
        return is_contest_status;
    }

    public void setIs_contest_status(String is_contest_status) {
        this.is_contest_status = is_contest_status;
    }

    public String getFocus_num() {
        return focus_num;
    }

    public void setFocus_num(String focus_num) {
        this.focus_num = focus_num;
    }

    public String getContest_level_name() {
        return contest_level_name;
    }

    public void setContest_level_name(String contest_level_name) {
        this.contest_level_name = contest_level_name;
    }

    public String getEnter_range() {
        return enter_range;
    }

    public void setEnter_range(String enter_range) {
        this.enter_range = enter_range;
    }

    /**
     * Times are plain strings in whatever format was stored; nothing here parses or orders them.
     */
    public String getContest_start_time() {
        return contest_start_time;
    }

    public void setContest_start_time(String contest_start_time) {
        this.contest_start_time = contest_start_time;
    }

    public String getContest_end_time() {
        return contest_end_time;
    }

    public void setContest_end_time(String contest_end_time) {
        this.contest_end_time = contest_end_time;
    }

    public String getRegist_start_time() {
        return regist_start_time;
    }

    public void setRegist_start_time(String regist_start_time) {
        this.regist_start_time = regist_start_time;
    }

    public String getRegist_end_time() {
        return regist_end_time;
    }

    public void setRegist_end_time(String regist_end_time) {
        this.regist_end_time = regist_end_time;
    }

    public String getEnter_status() {
        return enter_status;
    }

    public void setEnter_status(String enter_status) {
        this.enter_status = enter_status;
    }

    public String getH5_button() {
        return h5_button;
    }

    public void setH5_button(String h5_button) {
        this.h5_button = h5_button;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getContest_level() {
        return contest_level;
    }

    /**
     * The level is stored separately from contest_level_name, and setting one does not change the
     * other.
     */
    public void setContest_level(String contest_level) {
        this.contest_level = contest_level;
    }
}
