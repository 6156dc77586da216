package com.obmetra.compet.citypickerview.bean;

/**
 * 城市选择器的区县（assets/china_city_data.json 中的一项：id、name）
 */
public class DistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
