package com.obmetra.compet.citypickerview.bean;

import java.util.List;

/**
 * 城市选择器的省（assets/china_city_data.json 中的一项：id、name、cityList）
 */
public class ProvinceBean {

    private String id;
    private String name;

    /** 下一级 */
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
