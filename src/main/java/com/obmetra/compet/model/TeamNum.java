/*
 * Holds six String fields for one team's entry in a contest plus a nested Order, all read and
 * written through plain accessors with no checks. The Order is held by reference: setOrder stores
 * the object given and getOrder returns that same object, so changes made through it show up in
 * this TeamNum too.
 */
package com.obmetra.compet.model;

public class TeamNum {
	private String team_id;
	private String team_number;
	private String contest_id;
	private String fee;
	private String is_fee;
	/**
	 * Null until setOrder is called.
	 */
	private Order order;
	private String is_app_pay;
	public String getTeam_id() {
		return team_id;
	}
	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}
	public String getTeam_number() {
		return team_number;
	}
	public void setTeam_number(String team_number) {
		this.team_number = team_number;
	}
	public String getContest_id() {
		return contest_id;
	}
	public void setContest_id(String contest_id) {
		this.contest_id = contest_id;
	}
	public String getFee() {
		return fee;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public String getIs_fee() {
		return is_fee;
	}
	public void setIs_fee(String is_fee) {
		this.is_fee = is_fee;
	}
	public Order getOrder() {
		return order;
	}
	public void setOrder(Order order) {
		this.order = order;
	}
	public String getIs_app_pay() {
		return is_app_pay;
	}
	public void setIs_app_pay(String is_app_pay) {
		this.is_app_pay = is_app_pay;
	}
	/**
	 * Omits team_id; the order part prints through Order.toString, or as null when no Order is
	 * set.
	 */
	@Override
	public String toString() {
		return "TeamNum [team_number=" + team_number + ", contest_id="
				+ contest_id + ", fee=" + fee + ", is_fee=" + is_fee
				+ ", is_app_pay=" + is_app_pay + ", order=" + order + "]";
	}
}
