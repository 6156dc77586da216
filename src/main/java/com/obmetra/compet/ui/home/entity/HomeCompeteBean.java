/*
 * Carries one contest entry with nine fields, all set at once by the constructor and each readable
 * and replaceable through its own getter and setter. Values are stored as given, without checks or
 * conversion. Only time_status is numeric, while counts such as look_count and focus_num are kept
 * as strings.
 */
package com.obmetra.compet.ui.home.entity;

public class HomeCompeteBean {
    private String contest_id;
    private String contest_name;
    private String organiser;
    private String bonus;
    private String pic_big;
    /**
     * Numeric, unlike the other fields; no range is enforced, so any int passed to the constructor
     * or setter is kept.
     */
    private int time_status;
    /**
     * Kept as text, so nothing here checks that the value is numeric; callers must parse it
     * themselves.
     */
    private String look_count;
    private String focus_num;
    private String time_name;

    /**
     * Parameters are assigned in declaration order, so swapping two adjacent String arguments
     * compiles without error but stores them in the wrong fields.
     */
    public HomeCompeteBean(String contest_id, String contest_name, String organiser, String bonus, String pic_big, int time_status, String look_count, String focus_num, String time_name) {
        this.contest_id = contest_id;
        this.contest_name = contest_name;
        this.organiser = organiser;
        this.bonus = bonus;
        this.pic_big = pic_big;
        this.time_status = time_status;
        this.look_count = look_count;
        this.focus_num = focus_num;
        this.time_name = time_name;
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

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getPic_big() {
        return pic_big;
    }

    public void setPic_big(String pic_big) {
        this.pic_big = pic_big;
    }

    public int getTime_status() {
        return time_status;
    }

    public void setTime_status(int time_status) {
        this.time_status = time_status;
    }

    public String getLook_count() {
        return look_count;
    }

    public void setLook_count(String look_count) {
        this.look_count = look_count;
    }

    public String getFocus_num() {
        return focus_num;
    }

    public void setFocus_num(String focus_num) {
        this.focus_num = focus_num;
    }

    public String getTime_name() {
        return time_name;
    }

    public void setTime_name(String time_name) {
        this.time_name = time_name;
    }

}
