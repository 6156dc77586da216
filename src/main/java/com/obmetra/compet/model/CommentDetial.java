/*
 * Holds one comment on a news item, including its author, its reply target, the like state and the
 * anonymity flag, all as strings. Getters and setters copy values in and out unchanged, with no
 * parsing or checks. toString prints all sixteen fields in a bracketed name=value form.
 */
package com.obmetra.compet.model;

public class CommentDetial {

	private String comment_count; //评论总数
	private String uid; // 用户ID
	private String comment_id;
	private String sex;
	private String digg_count; // 赞的数量
	private String avatar; // 头像
	private String is_digg; // 当前用户是否赞过
	private String content;
	/**
	 * Ties the comment to a news item by id text only.
	 */
	private String news_id; // 咨询ID
	/**
	 * touid and to_real_name are set separately, so callers must keep them matched when they build
	 * a reply.
	 */
	private String touid; // 被评论者的uid或者是AuthorID
	/**
	 * Stored even when is_anonymous marks the comment as anonymous; deciding what to display is
	 * left to callers.
	 */
	private String real_name; // 昵称
	private String create_time; // 创建时间
	/**
	 * A text flag; this class does not hide or change real_name based on it.
	 */
	private String is_anonymous; // 是否匿名
	private String to_real_name; // 被评论者的是昵称，认证名字。
	/**
	 * Held independently of comment_count; neither value is computed from the other here.
	 */
	private String thread_count;
	/**
	 * Points at another comment by id text; no existence or self-reference check is made.
	 */
	private String parent_comment_id;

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

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getIs_digg() {
		return is_digg;
	}

	public void setIs_digg(String is_digg) {
		this.is_digg = is_digg;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNews_id() {
		return news_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public String getTouid() {
		return touid;
	}

	public void setTouid(String touid) {
		this.touid = touid;
	}

	public String getReal_name() {
		return real_name;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getIs_anonymous() {
		return is_anonymous;
	}

	public void setIs_anonymous(String is_anonymous) {
		this.is_anonymous = is_anonymous;
	}

	public String getTo_real_name() {
		return to_real_name;
	}

	public void setTo_real_name(String to_real_name) {
		this.to_real_name = to_real_name;
	}

	public String getThread_count() {
		return thread_count;
	}

	public void setThread_count(String thread_count) {
		this.thread_count = thread_count;
	}

	public String getParent_comment_id() {
		return parent_comment_id;
	}

	public void setParent_comment_id(String parent_comment_id) {
		this.parent_comment_id = parent_comment_id;
	}

	@Override
	public String toString() {
		return "CommentDetial [comment_count=" + comment_count + ", uid=" + uid
				+ ", comment_id=" + comment_id + ", sex=" + sex
				+ ", digg_count=" + digg_count + ", avatar=" + avatar + ", is_digg="
				+ is_digg + ", content=" + content + ", news_id=" + news_id
				+ ", touid=" + touid + ", real_name=" + real_name
				+ ", create_time=" + create_time + ", is_anonymous="
				+ is_anonymous + ", to_real_name=" + to_real_name
				+ ", thread_count=" + thread_count + ", parent_comment_id="
				+ parent_comment_id + "]";
	}

}
