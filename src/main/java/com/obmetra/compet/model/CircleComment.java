/*
 * Holds one comment on a circle thread as plain string fields, plus the replies nested under it.
 * Values are filled through setters and read back through getters with no checking or conversion.
 * Counts, ids and flags therefore stay as text, and callers parse them when they need numbers.
 * toString concatenates every field, and the reply list prints through each element's own
 * toString.
 */
package com.obmetra.compet.model;

import java.util.ArrayList;

public class CircleComment {

	private String comment_count; // 评论总数
	private String uid; // 用户ID
	private String comment_id;
	private String sex;
	/**
	 * Kept as text like the other flags, so callers compare strings rather than test a boolean.
	 */
	private String is_digg; // 当前用户是否赞过
	/**
	 * Stored and returned by reference, so a caller that changes the returned list changes this
	 * comment's replies too. It stays null until setL2_comment is called.
	 */
	private ArrayList<CircleL2Comment> l2_comment; // 前两级评论
	/**
	 * A string count; nothing here keeps it in step with is_digg when a like is added or removed.
	 */
	private String digg_count;// 赞的数量
	private String univs_name; // 大学名称
	private String avatar; // 头像
	private String nick_name; // 昵称
	private String content;
	/**
	 * Set independently of to_nick_name; nothing here checks that the uid and nickname describe
	 * the same user.
	 */
	private String touid; // 被评论者的uid或者是作者的uid
	private String create_time; // 创建时间
	private String to_nick_name; // 被评论者的是昵称
	/**
	 * Links the comment to its thread only by equal text; no lookup happens here.
	 */
	private String thread_id; // 文章ID
	private String signature; // 个性签名
	/**
	 * Refers to another comment by id; this class does not check that the id exists or differs
	 * from comment_id.
	 */
	private String parent_comment_id; // 父评论id

	public String getIs_digg() {
		return is_digg;
	}

	public void setIs_digg(String is_digg) {
		this.is_digg = is_digg;
	}

	public ArrayList<CircleL2Comment> getL2_comment() {
		return l2_comment;
	}

	public void setL2_comment(ArrayList<CircleL2Comment> l2_comment) {
		this.l2_comment = l2_comment;
	}

	@Override
	public String toString() {
		// Null fields print as the word null, and an unset reply list prints as null rather than
		// [].
		return "CircleComment [comment_count=" + comment_count + ", uid=" + uid
				+ ", comment_id=" + comment_id + ", sex=" + sex + ", is_digg="
				+ is_digg + ", l2_comment=" + l2_comment + ", digg_count="
				+ digg_count + ", univs_name=" + univs_name + ", avatar="
				+ avatar + ", nick_name=" + nick_name + ", content=" + content
				+ ", touid=" + touid + ", create_time=" + create_time
				+ ", to_nick_name=" + to_nick_name + ", thread_id=" + thread_id
				+ ", signature=" + signature + ", parent_comment_id="
				+ parent_comment_id + "]";
	}

	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getDigg_count() {
		return digg_count;
	}

	public void setDigg_count(String digg_count) {
		this.digg_count = digg_count;
	}

	public String getUnivs_name() {
		return univs_name;
	}

	public void setUnivs_name(String univs_name) {
		this.univs_name = univs_name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTouid() {
		return touid;
	}

	public void setTouid(String touid) {
		this.touid = touid;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getTo_nick_name() {
		return to_nick_name;
	}

	public void setTo_nick_name(String to_nick_name) {
		this.to_nick_name = to_nick_name;
	}

	public String getThread_id() {
		return thread_id;
	}

	public void setThread_id(String thread_id) {
		this.thread_id = thread_id;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getParent_comment_id() {
		return parent_comment_id;
	}

	public void setParent_comment_id(String parent_comment_id) {
		this.parent_comment_id = parent_comment_id;
	}

}
