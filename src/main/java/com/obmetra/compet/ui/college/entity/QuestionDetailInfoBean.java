/*
 * Holds the detail record of one question-bank course: identity and display text, price and free
 * flag, membership and expiry flags, a timer, join and contest state, and a QR code string. It is
 * a plain Serializable data holder. Values arrive through the 25-argument constructor or the
 * setters and leave through the getters, with no validation, defaults or derived values. Fields
 * that are never given a value keep Java defaults (null, false, 0).
 */
package com.obmetra.compet.ui.college.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, every field is written by Java serialization, so an
 * instance serializes only if the List assigned to tags is itself serializable.
 */
public class QuestionDetailInfoBean implements Serializable {
    private String courseId;
    private String cover;
    private String courseSetId;
    private String third_link;
    /**
     * Stored by reference: the constructor, setTags and getTags all share the caller's list, so
     * later changes to that list show through this bean. Null is accepted and is not replaced with
     * an empty list.
     */
    private List<String> tags;
    private String title;
    private String subtitle;
    private String subjects;
    private String price;
    private boolean isFree;
    private boolean is_member;
    private boolean isMemberNonExpired;
    private boolean isCourseExpired;
    /**
     * Plain int with no unit or range enforced here; it is 0 when never set.
     */
    private int timer;
    private boolean is_full;
    /**
     * is_can_join and is_need_contest are ints, not booleans like is_full, so callers compare them
     * against numeric codes. Nothing here limits them to 0 or 1.
     */
    private int is_can_join;
    private int is_need_contest;
    private int status;
    private String contest_id;
    private String contest_name;
    private String web_pic_big;
    private String organiser;
    private String reason;
    private boolean is_login;
    /**
     * Numeric flag kept as an int; the bean gives it no meaning and checks no range.
     */
    private int use_new_question_android;
    private String course_expiry;
    private String assistantQrcode;

    /**
     * Leaves every reference field null, every boolean false and every int 0, so callers must
     * null-check the strings and tags before use.
     */
    public QuestionDetailInfoBean() {
    }

    /**
     * Copies the 25 arguments in declaration order. courseSetId and third_link are not among them
     * and stay null until setCourseSetId or setThird_link is called.
     */
    public QuestionDetailInfoBean(String courseId, String cover, List<String> tags, String title, String subtitle, String subjects, String price, boolean isFree, boolean is_member, boolean isMemberNonExpired, boolean isCourseExpired, int timer, boolean is_full, int is_can_join, int is_need_contest, int status, String contest_id, String contest_name, String web_pic_big, String organiser, String reason, boolean is_login, int use_new_question_android, String course_expiry, String assistantQrcode) {
        this.courseId = courseId;
        this.cover = cover;
        this.tags = tags;
        this.title = title;
        this.subtitle = subtitle;
        this.subjects = subjects;
        this.price = price;
        this.isFree = isFree;
        this.is_member = is_member;
        this.isMemberNonExpired = isMemberNonExpired;
        this.isCourseExpired = isCourseExpired;
        this.timer = timer;
        this.is_full = is_full;
        this.is_can_join = is_can_join;
        this.is_need_contest = is_need_contest;
        this.status = status;
        this.contest_id = contest_id;
        this.contest_name = contest_name;
        this.web_pic_big = web_pic_big;
        this.organiser = organiser;
        this.reason = reason;
        this.is_login = is_login;
        this.use_new_question_android = use_new_question_android;
        this.course_expiry = course_expiry;
        this.assistantQrcode = assistantQrcode;
    }

    public String getAssistantQrcode() {
        return assistantQrcode;
    }

    public void setAssistantQrcode(String assistantQrcode) {
        this.assistantQrcode = assistantQrcode;
    }

    public String getCourse_expiry() {
        return course_expiry;
    }

    public void setCourse_expiry(String course_expiry) {
        this.course_expiry = course_expiry;
    }

    public int getUse_new_question_android() {
        return use_new_question_android;
    }

    public void setUse_new_question_android(int use_new_question_android) {
        this.use_new_question_android = use_new_question_android;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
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

    /**
     * For the camel-case flags the accessors drop the field's "is" prefix
     * (isCourseExpired/setCourseExpired, isFree/setFree, isMemberNonExpired/setMemberNonExpired).
     * The snake_case flags keep it, giving isIs_login, isIs_full and isIs_member.
     */
    public boolean isCourseExpired() {
        return isCourseExpired;
    }

    public void setCourseExpired(boolean courseExpired) {
        isCourseExpired = courseExpired;
    }

    public boolean isIs_login() {
        return is_login;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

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

    public String getContest_id() {
        return contest_id;
    }

    public void setContest_id(String contest_id) {
        this.contest_id = contest_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isIs_full() {
        return is_full;
    }

    public void setIs_full(boolean is_full) {
        this.is_full = is_full;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public boolean isMemberNonExpired() {
        return isMemberNonExpired;
    }

    public void setMemberNonExpired(boolean memberNonExpired) {
        isMemberNonExpired = memberNonExpired;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Price stays a String exactly as supplied, with no parsing, currency or rounding here, so any
     * arithmetic must convert it first.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    /**
     * courseSetId can be set only through this setter pair, because neither constructor assigns
     * it.
     */
    public String getCourseSetId() {
        return courseSetId;
    }

    public void setCourseSetId(String courseSetId) {
        this.courseSetId = courseSetId;
    }

    /**
     * Like courseSetId, third_link is reachable only through these accessors.
     */
    public String getThird_link() {
        return third_link;
    }

    public void setThird_link(String third_link) {
        this.third_link = third_link;
    }
}
