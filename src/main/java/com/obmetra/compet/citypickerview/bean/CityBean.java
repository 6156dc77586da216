package com.obmetra.compet.citypickerview.bean;

import java.util.List;

/**
 * 城市选择器的市（assets/china_city_data.json 中的一项：id、name、cityList）
 */
public class CityBean {

    private String id;
    private String name;

    /** 下一级 */
    private List<DistrictBean> cityList;

    public List<DistrictBean> getCityList() {
        return cityList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
