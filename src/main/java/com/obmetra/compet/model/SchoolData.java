/*
 * Pairs a school id with its name as two Strings; the constructors and setters store values
 * unchanged and nothing checks them.
 */
package com.obmetra.compet.model;

public class SchoolData {
	private String univs_id;
	private String univs_name;
	
	/**
	 * V5ThirdPerfectActivity creates an empty one and fills it through the setters.
	 */
	public SchoolData() {
	}

	/**
	 * Sets both fields at once; passing null leaves that field null.
	 */
	public SchoolData(String univs_id, String univs_name){
		this.univs_id = univs_id;
		this.univs_name = univs_name;
	}
	public String getUnivs_id() {
		return univs_id;
	}
	public void setUnivs_id(String univs_id) {
		this.univs_id = univs_id;
	}
	public String getUnivs_name() {
		return univs_name;
	}
	public void setUnivs_name(String univs_name) {
		this.univs_name = univs_name;
	}
	
}
