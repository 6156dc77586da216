/*
 * Holds five String fields for one payment order, stored and returned unchanged by plain
 * accessors; TeamNum keeps one of these in its order field and prints it through this toString.
 */
package com.obmetra.compet.model;

public class Order {
	private String order_number;
	private String team_id;
	/**
	 * Fee stays text, so any arithmetic needs parsing by the caller; no number format is checked.
	 */
	private String pay_fee;
	private String remark;
	private String notice_url;
	public String getOrder_number() {
		return order_number;
	}
	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}
	public String getTeam_id() {
		return team_id;
	}
	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}
	public String getPay_fee() {
		return pay_fee;
	}
	public void setPay_fee(String pay_fee) {
		this.pay_fee = pay_fee;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getNotice_url() {
		return notice_url;
	}
	public void setNotice_url(String notice_url) {
		this.notice_url = notice_url;
	}
	/**
	 * All five fields appear, nulls printed as null.
	 */
	@Override
	public String toString() {
		return "Order [order_number=" + order_number + ", team_id=" + team_id
				+ ", pay_fee=" + pay_fee + ", remark=" + remark
				+ ", notice_url=" + notice_url + "]";
	}
}
