/*
 * Award record holding a contest's level and name, a rank, a level label, an image URL and an
 * up_key string. It is Serializable but declares no version constant, so the JVM derives one from
 * the class's shape, and adding or removing a field stops older serialised copies from loading.
 */
package com.obmetra.compet.model;

import java.io.Serializable;

//获奖记录的model
public class Honor implements Serializable {

	/**
	 * Level, ranking and level_name are strings; none is parsed or checked against the others
	 * here.
	 */
	private String contest_level;
	private String contest_name;
	private String h_id;
	private String img_url;
	private String level_name;
	private String ranking;
	/**
	 * Its accessors come first in the class; the value is passed through unchanged.
	 */
	private String up_key;

	public String getUp_key() {
		return up_key;
	}

	public void setUp_key(String up_key) {
		this.up_key = up_key;
	}

	@Override
	public String toString() {
		// Each value is wrapped in single quotes, so null prints as 'null'.
		return "Honor{" +
				"contest_level='" + contest_level + '\'' +
				", contest_name='" + contest_name + '\'' +
				", h_id='" + h_id + '\'' +
				", img_url='" + img_url + '\'' +
				", level_name='" + level_name + '\'' +
				", ranking='" + ranking + '\'' +
				'}';
	}

	public String getContest_level() {
		return contest_level;
	}

	public void setContest_level(String contest_level) {
		this.contest_level = contest_level;
	}

	public String getContest_name() {
		return contest_name;
	}

	public void setContest_name(String contest_name) {
		this.contest_name = contest_name;
	}

	public String getH_id() {
		return h_id;
	}

	public void setH_id(String h_id) {
		this.h_id = h_id;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getLevel_name() {
		return level_name;
	}

	public void setLevel_name(String level_name) {
		this.level_name = level_name;
	}

	public String getRanking() {
		return ranking;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}
}
