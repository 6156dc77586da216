/*
 * Holds one contest's data as a mix of Strings and ints, set and read through plain accessors that
 * store values unchanged. The int fields start at 0 rather than null, so a value that was never
 * set cannot be told apart from a real 0. No toString is declared, so printing an instance gives
 * Object's default class-and-hash text instead of the field values.
 */
package com.obmetra.compet.model;

public class SKRecommendContestInfo {

	private String contest_id;
	private String contest_name;
	/**
	 * Held as int, so values are limited to the int range and an unset time reads 0.
	 */
	private int regist_start_time;
	private int regist_end_time;
	private int contest_start_time;
	private int contest_end_time;
	/**
	 * Count as int; nothing here stops a negative value from being stored.
	 */
	private int enter_nums;
	/**
	 * Numeric here, whereas MyContest keeps time_status as a String.
	 */
	private int time_status;
	private int show_enter;
	private String pic_big;
	private String enter_type;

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

	public int getRegist_start_time() {
		return regist_start_time;
	}

	public void setRegist_start_time(int regist_start_time) {
		this.regist_start_time = regist_start_time;
	}

	public int getRegist_end_time() {
		return regist_end_time;
	}

	public void setRegist_end_time(int regist_end_time) {
		this.regist_end_time = regist_end_time;
	}

	public int getContest_start_time() {
		return contest_start_time;
	}

	public void setContest_start_time(int contest_start_time) {
		this.contest_start_time = contest_start_time;
	}

	public int getContest_end_time() {
		return contest_end_time;
	}

	public void setContest_end_time(int contest_end_time) {
		this.contest_end_time = contest_end_time;
	}

	public int getEnter_nums() {
		return enter_nums;
	}

	public void setEnter_nums(int enter_nums) {
		this.enter_nums = enter_nums;
	}

	public int getTime_status() {
		return time_status;
	}

	public void setTime_status(int time_status) {
		this.time_status = time_status;
	}

	public int getShow_enter() {
		return show_enter;
	}

	public void setShow_enter(int show_enter) {
		this.show_enter = show_enter;
	}

	public String getPic_big() {
		return pic_big;
	}

	public void setPic_big(String pic_big) {
		this.pic_big = pic_big;
	}

	public String getEnter_type() {
		return enter_type;
	}

	public void setEnter_type(String enter_type) {
		this.enter_type = enter_type;
	}

}
