/*
 * Holds one activity record as plain string fields plus a list of Visiters, with a getter and
 * setter per field and a toString for logging. Every value, counts and start or end times
 * included, stays an unparsed String, so callers do any number or date conversion themselves.
 * Instances are Serializable and can be written out whole, visitor list included.
 */
package com.obmetra.compet.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fields start null and each setter stores its value as given, with no checks.
 */
public class ActivList implements Serializable{
	/**
	 * Fixed version id: objects serialized before a field was added can still be read, with that
	 * new field left null.
	 */
	private static final long serialVersionUID = 1L;
	private String visit_count; // 访问次数
	private String fee;
	private String active_end_time;
	private String active_id;
	private String active_start_time;
	private String address;
	private String name;
	private String pic_big;
	private String time_name;
	private String time_status;
	private String user_visit_count;// 用户访问次数
	
	/**
	 * Serializing an instance also writes this list, so any non-null element must itself be
	 * Serializable or writing fails with NotSerializableException.
	 */
	private ArrayList<Visiters> visiters;
	
	public String getVisit_count() {
		return visit_count;
	}
	public void setVisit_count(String visit_count) {
		this.visit_count = visit_count;
	}
	public String getFee() {
		return fee;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public String getActive_end_time() {
		return active_end_time;
	}
	public void setActive_end_time(String active_end_time) {
		this.active_end_time = active_end_time;
	}
	public String getActive_id() {
		return active_id;
	}
	public void setActive_id(String active_id) {
		this.active_id = active_id;
	}
	public String getActive_start_time() {
		return active_start_time;
	}
	public void setActive_start_time(String active_start_time) {
		this.active_start_time = active_start_time;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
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
	public String getUser_visit_count() {
		return user_visit_count;
	}
	public void setUser_visit_count(String user_visit_count) {
		this.user_visit_count = user_visit_count;
	}
	/**
	 * Returns the stored list itself, not a copy, so a caller's changes show up in this object;
	 * null until setVisiters is called.
	 */
	public ArrayList<Visiters> getVisiters() {
		return visiters;
	}
	public void setVisiters(ArrayList<Visiters> visiters) {
		this.visiters = visiters;
	}
	@Override
	public String toString() {
		return "ActivList [active_end_time=" + active_end_time + ", active_id=" + active_id + ", active_start_time=" + active_start_time + ", address=" + address + ", name=" + name + ", pic_big=" + pic_big + ", time_name=" + time_name + ", time_status=" + time_status + ", fee="
				+ fee + ", user_visit_count=" + user_visit_count + ", visiters=" + visiters + "]";
	}
	
	
	
}
