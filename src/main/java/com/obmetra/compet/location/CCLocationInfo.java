/*
 * Immutable record of one location result: coordinates from the fix plus optional reverse-geocoded
 * address parts and a province code.
 */
package com.obmetra.compet.location;

public final class CCLocationInfo {

    /** WGS84 纬度 */
    public final double latitude;
    /** WGS84 经度 */
    public final double longitude;
    /**
     * These address fields and administrativeCode may each be null when reverse geocoding gives
     * nothing.
     */
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    /** 省级行政区划代码，用于“大学找同学”默认省份等场景 */
    public final String administrativeCode;

    /**
     * Coordinates-only form: all six text fields are null.
     */
    public CCLocationInfo(double latitude, double longitude) {
        this(latitude, longitude, null, null, null, null, null, null);
    }

    public CCLocationInfo(double latitude,
                          double longitude,
                          String country,
                          String province,
                          String city,
                          String district,
                          String street,
                          String administrativeCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.administrativeCode = administrativeCode;
    }
}
