/*
 * Minimal record of a followed contest, with id, name, organiser and image, all strings behind
 * plain accessors. toString prints all four values.
 */
package com.obmetra.compet.model;

public class Follow_contest {

	private String organiser; // 主办方
	private String contest_name;
	private String pic_big;
	/**
	 * Matches other contest models only by equal id text.
	 */
	private String contest_id;

	public String getOrganiser() {
		return organiser;
	}

	public void setOrganiser(String organiser) {
		this.organiser = organiser;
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

	public String getContest_id() {
		return contest_id;
	}

	public void setContest_id(String contest_id) {
		this.contest_id = contest_id;
	}

	@Override
	public String toString() {
		return "Follow_contest [organiser=" + organiser + ", contest_name="
				+ contest_name + ", pic_big=" + pic_big + ", contest_id="
				+ contest_id + "]";
	}

}
