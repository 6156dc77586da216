package com.obmetra.compet.model;

public class HotCity {
    private String city_id;
    private String city_name;
    private String provs_id;

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setProvs_id(String provs_id) {
        this.provs_id = provs_id;
    }
}
