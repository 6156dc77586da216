/*
 * Holds one top-level comment with its author details, reply target and a list of second-level
 * replies. Counts, flags and times are Strings, so callers parse or compare them as text. Some
 * accessors are named differently from the fields they wrap, and the reply list is created empty
 * with each instance.
 */
package com.obmetra.compet.model;

import java.util.ArrayList;
import java.util.List;

public class V5ContestCommentBean {
	private String comment_id;
	private String nick_name;		//评论者昵称
	private String avatar;			//评论者头像
	private String sex;				//评论者性别
	private String univs_name;		//评论者学校
	private String content;			//评论内容
	private String digg_count;		//赞数
	private String is_digg;			//是否赞过
	private String create_time;		//发布时间
	private String create_uid;
	
	private String real_name;
	public String getReal_name() {
		return real_name;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public String getTo_real_name() {
		return to_real_name;
	}

	public void setTo_real_name(String to_real_name) {
		this.to_real_name = to_real_name;
	}
	/**
	 * Declared after its accessors; field order in Java does not affect them, so it is set and
	 * read like the rest.
	 */
	private String to_real_name;
	
	private String to_nick_name;	//被回复的用户昵称
	private String touid;			//被回复的用户ID
	/**
	 * Reached only through getParent_comment_id and setParent_comment_id; there is no
	 * getParent_id.
	 */
	private String parent_id;
	private String comment_count;	//该评论的回复数量
	/**
	 * Starts as an empty list, so getL2_comment returns a non-null list until setL2_comment
	 * replaces it, which may also set null.
	 */
	private List<V5ContestL2CommentBean> l2_comment = new ArrayList<V5ContestL2CommentBean>();
	
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getComment_count() {
		return comment_count;
	}
	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}
	public String getComment_id() {
		return comment_id;
	}
	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getDigg_count() {
		return digg_count;
	}
	public void setDigg_count(String digg_count) {
		this.digg_count = digg_count;
	}
	public String getIs_digg() {
		return is_digg;
	}
	public void setIs_digg(String is_digg) {
		this.is_digg = is_digg;
	}
	/**
	 * Returns the held list itself, not a copy, so adding to the result changes this comment's
	 * replies.
	 */
	public List<V5ContestL2CommentBean> getL2_comment() {
		return l2_comment;
	}
	/**
	 * Stores the given list reference without copying; later changes the caller makes to that list
	 * show here.
	 */
	public void setL2_comment(List<V5ContestL2CommentBean> l2_comment) {
		this.l2_comment = l2_comment;
	}
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public String getParent_comment_id() {
		return parent_id;
	}
	public void setParent_comment_id(String parent_id) {
		this.parent_id = parent_id;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getTo_nick_name() {
		return to_nick_name;
	}
	public void setTo_nick_name(String to_nick_name) {
		this.to_nick_name = to_nick_name;
	}
	public String getTouid() {
		return touid;
	}
	public void setTouid(String touid) {
		this.touid = touid;
	}
	/**
	 * Reads create_uid; that field has no accessor under its own name.
	 */
	public String getUid() {
		return create_uid;
	}
	public void setUid(String create_uid) {
		this.create_uid = create_uid;
	}
	public String getUnivs_name() {
		return univs_name;
	}
	public void setUnivs_name(String univs_name) {
		this.univs_name = univs_name;
	}
	
	/**
	 * Output is labelled V5ActiveCommentBean and omits real_name and to_real_name; l2_comment
	 * prints through each reply's own toString.
	 */
	@Override
	public String toString() {
		return "V5ActiveCommentBean [ avatar=" + avatar
				+ ", comment_count=" + comment_count + ", comment_id="
				+ comment_id + ", content=" + content + ", create_time="
				+ create_time + ", digg_count=" + digg_count + ", is_digg="
				+ is_digg + ", l2_comment=" + l2_comment + ", nick_name="
				+ nick_name + ", parent_comment_id=" + parent_id + ", sex="
				+ sex + ", to_nick_name=" + to_nick_name + ", touid=" + touid
				+ ", uid=" + create_uid + ", univs_name=" + univs_name + "]";
	}
	
}
