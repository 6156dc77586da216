/*
 * Summary record for one contest, with id, name, organiser, prize, image and a time status. It
 * implements java.io.Serializable so instances can be written to object streams. time_status is
 * the only primitive field, so an instance that never had it set reports 0, while unset string
 * fields report null.
 */
package com.obmetra.compet.model;

import java.io.Serializable;

public class Contest implements Serializable{

	/**
	 * Fixed at 1; changing it makes previously serialised Contest objects fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String contest_id;
	private String contest_name;
	private String organiser;
	private String bonus;
	private String pic_big;
	private String time_name;
	/**
	 * An int paired with the time_name text; the two are set separately and nothing checks that
	 * they agree.
	 */
	private int time_status;

	
	public String getTime_name() {
		return time_name;
	}
	public void setTime_name(String time_name) {
		this.time_name = time_name;
	}
	
	public int getTime_status() {
		return time_status;
	}
	public void setTime_status(int time_status) {
		this.time_status = time_status;
	}
	@Override
	public String toString() {
		return "Contest [contest_id=" + contest_id + ", contest_name="
				+ contest_name + ", organiser=" + organiser + ", bonus="
				+ bonus + ", pic_big=" + pic_big + ", time_name=" + time_name
				+ ", time_status=" + time_status + "]";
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
	/**
	 * Static accessor that returns the class's serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


}
