/*
 * Carries one entry of a circle thread listing: author details, group, title, summary, thumbnail
 * and several counts. All values are strings passed through paired getters and setters with no
 * validation, so each count must be parsed before any arithmetic. toString builds a bracketed
 * name=value summary from the stored values.
 */
package com.obmetra.compet.model;

public class CircleList {

	private String avatar;
	/**
	 * Collect, comment, like and look counts are all held as strings; a caller adding to one must
	 * parse it, change it and set it back.
	 */
	private String collect_count;
	private String comment_count;
	private String create_time;
	private String group_name;
	private String journal_id;
	private String nick_name;
	private String pic_small;
	private String summary;
	/**
	 * Uses the same field name as CircleComment.thread_id; any matching between a listing entry
	 * and its comments is done by callers comparing these strings.
	 */
	private String thread_id;
	private String title;
	/**
	 * univs_name and univs_id are set separately, and nothing here keeps the name consistent with
	 * the id.
	 */
	private String univs_name;
	private String sex;
	private String digg_count;
	private String univs_id;
	private String look_count;
	/**
	 * Free text kept apart from comment_count; the class does not derive either one from the
	 * other.
	 */
	private String comment_str;
	/**
	 * Holds the author's id as text; its accessors sit at the top of the class.
	 */
	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getComment_str() {
		return comment_str;
	}

	public void setComment_str(String comment_str) {
		this.comment_str = comment_str;
	}

	public String getLook_count() {
		return look_count;
	}

	public void setLook_count(String look_count) {
		this.look_count = look_count;
	}

	public String getDigg_count() {
		return digg_count;
	}

	public void setDigg_count(String digg_count) {
		this.digg_count = digg_count;
	}

	public String getUnivs_id() {
		return univs_id;
	}

	public void setUnivs_id(String univs_id) {
		this.univs_id = univs_id;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getCollect_count() {
		return collect_count;
	}

	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}

	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getJournal_id() {
		return journal_id;
	}

	public void setJournal_id(String journal_id) {
		this.journal_id = journal_id;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getPic_small() {
		return pic_small;
	}

	public void setPic_small(String pic_small) {
		this.pic_small = pic_small;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getThread_id() {
		return thread_id;
	}

	public void setThread_id(String thread_id) {
		this.thread_id = thread_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUnivs_name() {
		return univs_name;
	}

	public void setUnivs_name(String univs_name) {
		this.univs_name = univs_name;
	}

	@Override
	public String toString() {
		// Built by string concatenation, so each null field appears as the text null.
		return "CircleList [avatar=" + avatar + ", collect_count="
				+ collect_count + ", comment_count=" + comment_count
				+ ", create_time=" + create_time + ", group_name=" + group_name
				+ ", journal_id=" + journal_id + ", nick_name=" + nick_name
				+ ", pic_small=" + pic_small + ", summary=" + summary
				+ ", thread_id=" + thread_id + ", title=" + title
				+ ", univs_name=" + univs_name + ", sex=" + sex
				+ ", digg_count=" + digg_count + ", univs_id=" + univs_id
				+ ", look_count=" + look_count + ", comment_str=" + comment_str
				+ "]";
	}

}
