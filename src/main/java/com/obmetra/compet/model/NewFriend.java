/*
 * Holds six String fields about one user, with plain getters and setters that store values
 * unchanged and leave unset fields null.
 */
package com.obmetra.compet.model;

public class NewFriend {
	private String real_name;
	/**
	 * Follow state is text, not boolean, so callers compare strings.
	 */
	private String is_follow;
	private String avatar;
	/**
	 * Time kept as an unparsed string; no date format is checked here.
	 */
	private String last_time;
	private String uid;
	private String univs_name;
	
	public String getReal_name() {
		return real_name;
	}
	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}
	public String getIs_follow() {
		return is_follow;
	}
	public void setIs_follow(String is_follow) {
		this.is_follow = is_follow;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getLast_time() {
		return last_time;
	}
	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getUnivs_name() {
		return univs_name;
	}
	public void setUnivs_name(String univs_name) {
		this.univs_name = univs_name;
	}
	/**
	 * Includes all six fields, with is_follow printed last.
	 */
	@Override
	public String toString() {
		return "NewFriend [avatar=" + avatar + ", last_time=" + last_time
				+ ", real_name=" + real_name + ", uid=" + uid 
				+ ", univs_name=" + univs_name + ", is_follow=" + is_follow
				+ "]";
	}
	
}
