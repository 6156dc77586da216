// Stand-in for Baidu location (com.baidu.location, not served by any registry).
// A location fix. Without a fix its coordinates are Double.MIN_VALUE, as the callers check.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeServerError = 167;
    private int locType = TypeServerError;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String town;
    private String adCode;

    public BDLocation() {
    }

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = TypeGpsLocation;
    }

    /** Sets the address parts that go with the coordinates. */
    public BDLocation setAddress(String country, String province, String city, String district, String street, String town, String adCode) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.town = town;
        this.adCode = adCode;
        return this;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        if (city == null) {
            return null;
        }
        StringBuilder addr = new StringBuilder();
        for (String part : new String[]{country, province, city, district, town, street}) {
            if (part != null) {
                addr.append(part);
            }
        }
        return addr.toString();
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getTown() {
        return town;
    }

    public String getAdCode() {
        return adCode;
    }
}
