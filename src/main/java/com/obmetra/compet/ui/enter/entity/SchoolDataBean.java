/*
 * Holds one university as plain strings: its id and name, plus an optional province id and
 * coordinates, each with a getter and setter.
 */
package com.obmetra.compet.ui.enter.entity;

public class SchoolDataBean {

    private String univs_id;
    private String univs_name;
    private String province_id; //省份id
    private String lat; //经度纬度
    private String lng;
    /**
     * Short form for entries with only an id and a name; it delegates to the full constructor,
     * leaving province, latitude and longitude null.
     */
    public SchoolDataBean(String univs_id, String univs_name) {
        this(univs_id, univs_name, null, null, null);
    }


    /**
     * Coordinates are kept as strings exactly as given, with no parsing or range check.
     */
    public SchoolDataBean(String univs_id, String univs_name, String province_id, String lat, String lng) {
        this.univs_id = univs_id;
        this.univs_name = univs_name;
        this.province_id = province_id;
        this.lat = lat;
        this.lng = lng;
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

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
