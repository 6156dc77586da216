/*
 * Carries one list entry as ten String fields, each read and written only through its own getter
 * and setter with no checks, trimming or conversion, so a value comes back exactly as stored and
 * any field never set stays null. Being Serializable, a whole instance can be written out and read
 * back, and every field it holds is a String.
 */
package com.obmetra.compet.model;

import java.io.Serializable;

public class InfoList implements Serializable {

	/**
	 * Fixed version id; keep it unchanged across compatible edits so copies serialized earlier
	 * still read back.
	 */
	private static final long serialVersionUID = 1L;
	private String news_id;
	private String class_id;
	private String feature_id;
	/**
	 * Flag held as text, not boolean, so callers compare strings; null means it was never set.
	 */
	private String is_digg;
	private String is_collect;
	private String title;
	private String summary;
	private String pic_small;
	private String class_name;
	private String feature_name;
	public String getIs_digg() {
		return is_digg;
	}
	public void setIs_digg(String is_digg) {
		this.is_digg = is_digg;
	}
	public String getIs_collect() {
		return is_collect;
	}
	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}
	public String getNews_id() {
		return news_id;
	}
	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}
	public String getClass_id() {
		return class_id;
	}
	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}
	public String getFeature_id() {
		return feature_id;
	}
	public void setFeature_id(String feature_id) {
		this.feature_id = feature_id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getPic_small() {
		return pic_small;
	}
	public void setPic_small(String pic_small) {
		this.pic_small = pic_small;
	}
	public String getClass_name() {
		return class_name;
	}
	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}
	public String getFeature_name() {
		return feature_name;
	}
	public void setFeature_name(String feature_name) {
		this.feature_name = feature_name;
	}
	/**
	 * Leaves out is_digg and is_collect, so log lines built from it never show those two flags.
	 */
	@Override
	public String toString() {
		return "InfoList [news_id=" + news_id + ", class_id=" + class_id
				+ ", feature_id=" + feature_id + ", title=" + title
				+ ", summary=" + summary + ", pic_small=" + pic_small
				+ ", class_name=" + class_name + ", feature_name="
				+ feature_name + "]";
	}
}
