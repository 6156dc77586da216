/*
 * Holds one entry in the popular activities query: id, name, organiser, image URL and collect and
 * look counts. All six are strings behind plain accessors, and the counts must be parsed before
 * any arithmetic. toString prints all six fields.
 */
package com.obmetra.compet.model;

/**
 *  热门活动查询:
 */

public class HotActivList {

	private String active_id ;
	/**
	 * Collect and look counts stay as text; nothing here updates or validates them.
	 */
	private String collect_count; //收藏数
	private String img_url; //大图链接
	private String look_count; //浏览数
	private String name; //活动名称
	private String organiser; //主办方
	
	public String getActive_id() {
		return active_id;
	}
	public void setActive_id(String active_id) {
		this.active_id = active_id;
	}
	public String getCollect_count() {
		return collect_count;
	}
	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}
	public String getImg_url() {
		return img_url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public String getLook_count() {
		return look_count;
	}
	public void setLook_count(String look_count) {
		this.look_count = look_count;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOrganiser() {
		return organiser;
	}
	public void setOrganiser(String organiser) {
		this.organiser = organiser;
	}
	

	@Override
	public String toString() {
		return "HotActivList [active_id=" + active_id + ", collect_count="
				+ collect_count + ", img_url=" + img_url + ", look_count="
				+ look_count + ", name=" + name + ", organiser=" + organiser
				+ "]";
	}
	
	
}
