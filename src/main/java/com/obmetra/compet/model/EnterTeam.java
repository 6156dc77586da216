/*
 * Describes one team's entry in a contest: the leader's id, name and avatar, the team id and
 * number, status values and a button label with its URL. The class is a plain holder with paired
 * accessors and is not Serializable. toString wraps each value in single quotes, so an empty
 * string prints as '' and an unset field prints as 'null', which lets the two cases be told apart
 * in output.
 */
package com.obmetra.compet.model;

public class EnterTeam {

	/**
	 * button_name and button_url are set separately; nothing here ensures a label always has a
	 * URL.
	 */
	private String button_name;
	private String button_url;
	/**
	 * enter_status and team_status are separate strings, and neither is derived from the other.
	 */
	private String enter_status;
	private String leader_avatar;
	private String leader_real_name;

	private String leader_uid;
	/**
	 * status_name holds display text and status_type a code; the two are not cross-checked.
	 */
	private String status_name;
	private String status_type;
	/**
	 * team_id and team_number are independent strings; the class treats neither as a key.
	 */
	private String team_id;
	private String team_number;

	private String team_status;

	@Override
	public String toString() {
		return "EnterTeam{" +
				"button_name='" + button_name + '\'' +
				", button_url='" + button_url + '\'' +
				", enter_status='" + enter_status + '\'' +
				", leader_avatar='" + leader_avatar + '\'' +
				", leader_real_name='" + leader_real_name + '\'' +
				", leader_uid='" + leader_uid + '\'' +
				", status_name='" + status_name + '\'' +
				", status_type='" + status_type + '\'' +
				", team_id='" + team_id + '\'' +
				", team_number='" + team_number + '\'' +
				", team_status='" + team_status + '\'' +
				'}';
	}

	public String getButton_name() {
		return button_name;
	}

	public void setButton_name(String button_name) {
		this.button_name = button_name;
	}

	public String getButton_url() {
		return button_url;
	}

	public void setButton_url(String button_url) {
		this.button_url = button_url;
	}

	public String getEnter_status() {
		return enter_status;
	}

	public void setEnter_status(String enter_status) {
		this.enter_status = enter_status;
	}

	public String getLeader_avatar() {
		return leader_avatar;
	}

	public void setLeader_avatar(String leader_avatar) {
		this.leader_avatar = leader_avatar;
	}

	public String getLeader_real_name() {
		return leader_real_name;
	}

	public void setLeader_real_name(String leader_real_name) {
		this.leader_real_name = leader_real_name;
	}

	public String getLeader_uid() {
		return leader_uid;
	}

	public void setLeader_uid(String leader_uid) {
		this.leader_uid = leader_uid;
	}

	public String getStatus_name() {
		return status_name;
	}

	public void setStatus_name(String status_name) {
		this.status_name = status_name;
	}

	public String getStatus_type() {
		return status_type;
	}

	public void setStatus_type(String status_type) {
		this.status_type = status_type;
	}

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

	public String getTeam_status() {
		return team_status;
	}

	public void setTeam_status(String team_status) {
		this.team_status = team_status;
	}
}
