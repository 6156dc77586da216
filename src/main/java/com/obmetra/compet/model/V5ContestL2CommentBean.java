/*
 * Holds one second-level reply: author details, content, counts and flags, the id of the item it
 * belongs to, the parent comment id and the user being answered. Every value is a String stored
 * and returned unchanged, so digg_count, comment_count and is_digg must be parsed or compared as
 * text, and unset fields stay null. Unlike V5ContestCommentBean it keeps no list of further
 * replies, so nesting across these two types stops at this level.
 */
package com.obmetra.compet.model;

public class V5ContestL2CommentBean {
	private String comment_id;			//该回复的回复ID
	private String nick_name;		//发布者的昵称
	private String avatar;		//发布者的头像
	private String sex;  //发布者的性别
	private String univs_name;		//发布者的学校名称
	private String signature;	//发布者的个人签名
	private String content;	//单条回复内容
	private String digg_count;	//赞的数量
	private String comment_count;	//回复的数量
	private String is_digg;	//是否赞过
	private String create_time;	 //发布时间
	/**
	 * Read and written only through getUid and setUid.
	 */
	private String create_uid;
	private String active_id;	//该回复对应的动态ID
	/**
	 * Reached only through getParent_comment_id and setParent_comment_id, the same accessor names
	 * V5ContestCommentBean uses.
	 */
	private String parent_id;
	private String to_nick_name;	//被回复的用户昵称
	private String touid;	//被回复的用户ID
	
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
	 * Declared below its accessors; placement has no effect on them.
	 */
	private String to_real_name;
	

	public String getActive_id() {
		return active_id;
	}

	public void setActive_id(String active_id) {
		this.active_id = active_id;
	}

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

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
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
	 * Output is labelled V5ActiveL2CommentBean and lists every field except real_name and
	 * to_real_name, with parent_id shown as parent_comment_id and create_uid shown as uid.
	 */
	@Override
	public String toString() {
		return "V5ActiveL2CommentBean [active_id=" + active_id + ", avatar="
				+ avatar + ", comment_count=" + comment_count + ", comment_id="
				+ comment_id + ", content=" + content + ", create_time="
				+ create_time + ", digg_count=" + digg_count + ", is_digg="
				+ is_digg + ", nick_name=" + nick_name
				+ ", parent_comment_id=" + parent_id + ", sex=" + sex
				+ ", signature=" + signature + ", to_nick_name=" + to_nick_name
				+ ", touid=" + touid + ", uid=" + create_uid + ", univs_name=" + univs_name 
				+ "]";
	}
	
}
