/*
 * Holds the full detail of one contest: registration and contest time windows, team size limits,
 * fee, follower count, follow state, a list of notices and the values that drive the signup
 * button. All scalar values are strings with no checks or conversion. Because the class is
 * Serializable and the list holds Nottice elements, writing an instance fails with
 * NotSerializableException unless each element can itself be serialised. toString prints the list
 * under the label notices.
 */
package com.obmetra.compet.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ContestDetial implements Serializable {

	/**
	 * Fixed at 1; changing it breaks the loading of instances that were serialised earlier.
	 */
	private static final long serialVersionUID = 1L;
	private String contest_id; // 比赛id
	private String organiser; // 主办方
	/**
	 * The four time fields are plain strings; nothing here checks that a start comes before its
	 * end or that registration precedes the contest.
	 */
	private String regist_start_time; // 开始时间
	private String regist_end_time; // 报名截止/比赛结束时间
	private String contest_start_time;
	private String contest_end_time;
	private String fee; // 报名费用
	/**
	 * min_member and max_member are independent strings; the class does not check that the minimum
	 * is at most the maximum.
	 */
	private String min_member; // 最少成员人数
	private String max_member; // 最大成员人数
	private String follow_num; // 关注数量
	/**
	 * Stored exactly as given, so comparisons against the documented cases have to be string
	 * comparisons; values outside those cases are not rejected here.
	 */
	private String button_type;// 用来判断为0时报名是显示为透明色，1与2时为显示背景色，报名为2时按钮为不可点击，0时不显示，1时可点击进入报名界面
	/**
	 * Compared as text as well, so a caller checking for zero must compare against the string
	 * form.
	 */
	private String contest_detail_id; // 赛事资讯ID，不为0的情况下点击查看比赛资讯
	private String contest_url; // 如果有资讯链接，戴跳转链接
	/**
	 * Returned by reference, so changes made to the returned list affect this object; it stays
	 * null until setNotice_list is called.
	 */
	private ArrayList<Nottice> notice_list; // 公告
	private String button_name; // 立即报名
	/**
	 * Like is_digg elsewhere, a text flag rather than a boolean.
	 */
	private String is_follow; // 当前用户是否关注
	private String contest_name; // 比赛名称
	private String bonus; // 奖金
	private String pic_big; // 大图

	

	public String getContest_name() {
		return contest_name;
	}

	public void setContest_name(String contest_name) {
		this.contest_name = contest_name;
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

	public ArrayList<Nottice> getNotice_list() {
		return notice_list;
	}

	public void setNotice_list(ArrayList<Nottice> notice_list) {
		this.notice_list = notice_list;
	}

	public String getContest_url() {
		return contest_url;
	}

	public void setContest_url(String contest_url) {
		this.contest_url = contest_url;
	}

	public String getContest_detail_id() {
		return contest_detail_id;
	}

	public void setContest_detail_id(String contest_detail_id) {
		this.contest_detail_id = contest_detail_id;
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

	public String getIs_follow() {
		return is_follow;
	}

	public void setIs_follow(String is_follow) {
		this.is_follow = is_follow;
	}

	@Override
	public String toString() {
		return "ContestDetial [contest_id=" + contest_id + ", organiser="
				+ organiser + ", regist_start_time=" + regist_start_time
				+ ", regist_end_time=" + regist_end_time
				+ ", contest_start_time=" + contest_start_time
				+ ", contest_end_time=" + contest_end_time + ", fee=" + fee
				+ ", min_member=" + min_member + ", max_member=" + max_member
				+ ", follow_num=" + follow_num + ", button_type=" + button_type
				+ ", contest_detail_id=" + contest_detail_id
				+ ", contest_url=" + contest_url + ", notices="
				+ notice_list + ", button_name=" + button_name
				+ ", is_follow=" + is_follow + "]";
	}

	public String getContest_id() {
		return contest_id;
	}

	public void setContest_id(String contest_id) {
		this.contest_id = contest_id;
	}

	public String getOrganiser() {
		return organiser;
	}

	public void setOrganiser(String organiser) {
		this.organiser = organiser;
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

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getMin_member() {
		return min_member;
	}

	public void setMin_member(String min_member) {
		this.min_member = min_member;
	}

	public String getMax_member() {
		return max_member;
	}

	public void setMax_member(String max_member) {
		this.max_member = max_member;
	}

	public String getFollow_num() {
		return follow_num;
	}

	public void setFollow_num(String follow_num) {
		this.follow_num = follow_num;
	}

}
