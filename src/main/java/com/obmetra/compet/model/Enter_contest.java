/*
 * Holds one contest the user has entered, covering its registration and contest time windows,
 * organiser, prize, image, entry type and entry status. Fields share names with ContestDetial, but
 * there is no conversion between the two types, so callers copy values across field by field.
 * toString prints all eleven fields in a different order from the declarations.
 */
package com.obmetra.compet.model;

public class Enter_contest {

	private String contest_id;
	/**
	 * All time fields are strings; nothing here parses them or checks their order.
	 */
	private String contest_start_time; // 比赛开始时间
	private String contest_end_time; // 比赛结束时间
	private String organiser; // 主办方
	private String bonus; // 奖金
	private String regist_end_time; // 报名结束时间
	/**
	 * enter_name and enter_status are set separately and not kept in step with each other.
	 */
	private String enter_name; // 报名类型
	private String contest_name;
	private String pic_big;
	private String regist_start_time;
	
	/**
	 * Text status with no allowed set enforced here.
	 */
	private String enter_status;
	
	
	
	public String getRegist_end_time() {
		return regist_end_time;
	}

	public void setRegist_end_time(String regist_end_time) {
		this.regist_end_time = regist_end_time;
	}

	public String getEnter_name() {
		return enter_name;
	}

	public void setEnter_name(String enter_name) {
		this.enter_name = enter_name;
	}

	public String getContest_name() {
		return contest_name;
	}

	public void setContest_name(String contest_name) {
		this.contest_name = contest_name;
	}

	public String getPic_big() {
		return pic_big;
	}

	public void setPic_big(String pic_big) {
		this.pic_big = pic_big;
	}

	

	public String getRegist_start_time() {
		return regist_start_time;
	}

	public void setRegist_start_time(String regist_start_time) {
		this.regist_start_time = regist_start_time;
	}

	public String getContest_id() {
		return contest_id;
	}

	public void setContest_id(String contest_id) {
		this.contest_id = contest_id;
	}

	public String getContest_end_time() {
		return contest_end_time;
	}

	public void setContest_end_time(String contest_end_time) {
		this.contest_end_time = contest_end_time;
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

	public String getContest_start_time() {
		return contest_start_time;
	}

	public void setContest_start_time(String contest_start_time) {
		this.contest_start_time = contest_start_time;
	}

	
	
	
	public String getEnter_status() {
		return enter_status;
	}

	public void setEnter_status(String enter_status) {
		this.enter_status = enter_status;
	}

	@Override
	public String toString() {
		// Built by concatenation, so unset fields show as the text null.
		return "Enter_contest [regist_end_time=" + regist_end_time
				+ ", enter_name=" + enter_name + ", contest_name="
				+ contest_name + ", pic_big=" + pic_big
				+ ", regist_start_time=" + regist_start_time + ", contest_id="
				+ contest_id + ", contest_end_time=" + contest_end_time
				+ ", organiser=" + organiser + ", bonus=" + bonus
				+ ", contest_start_time=" + contest_start_time
				+ ", enter_status=" + enter_status + "]";
	}

	
	
	
	
}
