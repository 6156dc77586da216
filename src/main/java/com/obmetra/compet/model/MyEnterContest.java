/*
 * Holds seven String fields for one contest entry: the entry's name and status beside the
 * contest's id, name, organiser, bonus and picture. All are set and read through plain accessors
 * with no checks, and unset fields stay null.
 */
package com.obmetra.compet.model;

public class MyEnterContest {
	private String contest_id;
	private String contest_name;
	private String organiser;
	private String enter_name;
	private String bonus;
	private String pic_big;
	/**
	 * Status stays raw text; no accepted values are enforced here, so any string the caller sets
	 * is kept.
	 */
	private String enter_status;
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
	public String getEnter_name() {
		return enter_name;
	}
	public void setEnter_name(String enter_name) {
		this.enter_name = enter_name;
	}
	public String getEnter_status() {
		return enter_status;
	}
	public void setEnter_status(String enter_status) {
		this.enter_status = enter_status;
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
	/**
	 * Lists every field, ordered alphabetically by name rather than by declaration; a null field
	 * prints as null.
	 */
	@Override
	public String toString() {
		return "MyEnterContest [bonus=" + bonus + ", contest_id=" + contest_id
				+ ", contest_name=" + contest_name + ", enter_name="
				+ enter_name + ", enter_status=" + enter_status
				+ ", organiser=" + organiser + ", pic_big=" + pic_big + "]";
	}
	
}
