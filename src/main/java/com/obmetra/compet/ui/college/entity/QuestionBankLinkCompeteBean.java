/*
 * Holds one contest linked to a question bank as a Serializable data holder. It stores join
 * eligibility and its reason, plus the contest's id, name, picture, organiser, entry range, time
 * text and registration window. It declares no constructor, so only the implicit no-arg one
 * exists, and fields stay null or 0 until set.
 */
package com.obmetra.compet.ui.college.entity;

import java.io.Serializable;

public class QuestionBankLinkCompeteBean implements Serializable {
    /**
     * This flag is an int, not a boolean, and this class gives its values no meaning.
     */
    private int is_can_join;  //是否可以参加
    private int is_need_contest;
    /**
     * Nothing here ties reason to the value of is_can_join.
     */
    private String reason;
    private String contest_id;
    private String contest_name;
    private String web_pic_big;
    private String organiser;
    private String enter_range;
    /**
     * The contest time is free text, while the registration start and end below are ints.
     */
    private String contest_time;
    /**
     * Registration bounds are stored as int, and this class applies no unit or conversion to them.
     */
    private int regist_start_time;
    private int regist_end_time;

    public int getIs_can_join() {
        return is_can_join;
    }

    public void setIs_can_join(int is_can_join) {
        this.is_can_join = is_can_join;
    }

    public int getIs_need_contest() {
        return is_need_contest;
    }

    public void setIs_need_contest(int is_need_contest) {
        this.is_need_contest = is_need_contest;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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

    public String getWeb_pic_big() {
        return web_pic_big;
    }

    public void setWeb_pic_big(String web_pic_big) {
        this.web_pic_big = web_pic_big;
    }

    public String getOrganiser() {
        return organiser;
    }

    public void setOrganiser(String organiser) {
        this.organiser = organiser;
    }

    public String getEnter_range() {
        return enter_range;
    }

    public void setEnter_range(String enter_range) {
        this.enter_range = enter_range;
    }

    public String getContest_time() {
        return contest_time;
    }

    public void setContest_time(String contest_time) {
        this.contest_time = contest_time;
    }

    public int getRegist_start_time() {
        return regist_start_time;
    }

    public void setRegist_start_time(int regist_start_time) {
        this.regist_start_time = regist_start_time;
    }

    public int getRegist_end_time() {
        return regist_end_time;
    }

    public void setRegist_end_time(int regist_end_time) {
        this.regist_end_time = regist_end_time;
    }
}
