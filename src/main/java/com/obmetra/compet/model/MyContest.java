/*
 * Holds seven String fields describing one contest, set and read through plain accessors with no
 * validation; any field not set stays null, and toString joins all seven into one line.
 */
package com.obmetra.compet.model;

public class MyContest {
	private String bonus;
	private String contest_id;
	private String contest_name;
	private String organiser;
	private String pic_big;
	private String time_name;
	/**
	 * Kept as text rather than a number, unlike the int time_status in SKRecommendContestInfo, so
	 * compare it as a string.
	 */
	private String time_status;
	public String getBonus() {
		return bonus;
	}
	public void setBonus(String bonus) {
		this.bonus = bonus;
	}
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
	public String getOrganiser() {
		return organiser;
	}
	public void setOrganiser(String organiser) {
		this.organiser = organiser;
	}
	public String getPic_big() {
		return pic_big;
	}
	public void setPic_big(String pic_big) {
		this.pic_big = pic_big;
	}
	public String getTime_name() {
		return time_name;
	}
	public void setTime_name(String time_name) {
		this.time_name = time_name;
	}
	public String getTime_status() {
		return time_status;
	}
	public void setTime_status(String time_status) {
		this.time_status = time_status;
	}
	/**
	 * Prints all seven fields in a fixed order; a null field appears as the word null.
	 */
	@Override
	public String toString() {
		return "MyContest [bonus=" + bonus + ", contest_id=" + contest_id
				+ ", contest_name=" + contest_name + ", organiser=" + organiser
				+ ", pic_big=" + pic_big + ", time_name=" + time_name
				+ ", time_status=" + time_status + "]";
	}
	
}
